package com.elvalia.homepagelib.template.internal.ui.common

import android.content.Context

/**
 * Turns a template text uri into a [TextState]: `res://<name>` is the string resource of that
 * name, any other text is shown as it is.
 */
class TextStateResolver(private val appContext: Context) {

    /**
     * Null for a blank uri or a `res://` name with no string resource.
     */
    fun resolve(uri: String): TextState? {
        if (uri.isBlank()) return null
        if (!uri.startsWith(RESOURCE_SCHEME)) return TextState.Text(uri)

        val textRes = appContext.resources.getIdentifier(
            uri.removePrefix(RESOURCE_SCHEME),
            "string",
            appContext.packageName
        )
        return if (textRes == 0) null else TextState.Resource(textRes)
    }

    private companion object {
        const val RESOURCE_SCHEME = "res://"
    }
}
