package com.elvalia.homepagelib.template.internal.ui.common

import android.content.Context

/**
 * Turns a template media uri into a [MediaState]: `res://<name>` is the drawable of that name,
 * `asset://<path>` an asset, an http(s) url a file to download.
 */
class MediaStateResolver(private val appContext: Context) {

    /**
     * Null for any other uri, or a `res://` name with no drawable.
     */
    fun resolve(uri: String): MediaState? {
        return when {
            uri.startsWith(RESOURCE_SCHEME) -> {
                val drawableRes = appContext.resources.getIdentifier(
                    uri.removePrefix(RESOURCE_SCHEME),
                    "drawable",
                    appContext.packageName
                )
                if (drawableRes == 0) null else MediaState.Resource(drawableRes)
            }

            uri.startsWith(ASSET_SCHEME) -> MediaState.Asset(uri.removePrefix(ASSET_SCHEME))
            uri.startsWith("http://") || uri.startsWith("https://") -> MediaState.File(mediaUri = uri)
            else -> null
        }
    }

    private companion object {
        const val RESOURCE_SCHEME = "res://"
        const val ASSET_SCHEME = "asset://"
    }
}
