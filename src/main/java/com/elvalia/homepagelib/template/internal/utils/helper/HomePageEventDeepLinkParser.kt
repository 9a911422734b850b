package com.elvalia.homepagelib.template.internal.utils.helper

import android.net.Uri

/**
 * Splits a home page deep link for analytics: its path names the feature, its query holds the
 * parameters.
 */
internal object HomePageEventDeepLinkParser {

    /**
     * "https://app.example/segmentation?tab=spiral" gives "segmentation".
     */
    fun getName(deeplink: String): String = Uri.parse(deeplink).path.orEmpty().trim('/')

    /**
     * "https://app.example/segmentation?tab=spiral" gives tab=spiral.
     */
    fun getParameters(deeplink: String): Map<String, String> {
        val uri = Uri.parse(deeplink)
        return uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }
    }
}
