package com.elvalia.deeplinklib

import android.content.Intent
import android.net.Uri
import com.elvalia.deeplinklib.handler.DeepLinkHandlerFactory
import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

/**
 * Turns links of the form https://app.example/<path>?<query> (see [DeepLinks]) into a
 * [DeepLinkResult]: the path picks the [DeepLinkType], the query gives the values, and the first
 * handler of [DeepLinkHandlerFactory] that takes the type builds the result.
 */
class LyrebirdDeepLink private constructor() {

    private val deepLinkHandlerFactory = DeepLinkHandlerFactory()

    /**
     * Calls [onResult] with the result of the link the intent opened the app with. An intent that
     * carries no link gets no call.
     */
    fun handleDynamicLink(intent: Intent, onResult: (DeepLinkResult?) -> Unit) {
        val link = FirebaseDynamicLinks.getInstance().getDynamicLink(intent) ?: return
        onResult(handle(link.toString()))
    }

    /**
     * A path that names no [DeepLinkType] gives [DeepLinkResult.UndefinedDeepLinkData]; a type that
     * no handler takes gives null.
     */
    fun handle(uri: String): DeepLinkResult? {
        val deepLinkObject = parse(Uri.parse(uri)) ?: return DeepLinkResult.UndefinedDeepLinkData
        return deepLinkHandlerFactory.createDeepLinkHandler(deepLinkObject)
            ?.createDeepLinkResult(deepLinkObject)
    }

    private fun parse(uri: Uri): DeepLinkObject? {
        val path = uri.path?.trim('/') ?: return null
        val type = DeepLinkType.values().find { it.path == path } ?: return null
        val values = uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }
        return DeepLinkObject(type, values)
    }

    companion object {
        private val lyrebirdDeepLink by lazy { LyrebirdDeepLink() }

        fun getInstance(): LyrebirdDeepLink = lyrebirdDeepLink
    }
}
