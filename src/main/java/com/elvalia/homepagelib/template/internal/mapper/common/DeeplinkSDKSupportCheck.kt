package com.elvalia.homepagelib.template.internal.mapper.common

import com.elvalia.deeplinklib.DeepLinks

internal object DeeplinkSDKSupportCheck {

    /**
     * Always reports the deeplink as supported; the POSTER check does not change the result.
     */
    fun isDeepLinkSupportedBySDK(deeplink: String): Boolean {
        // POSTER.uri is still searched on every call, because || evaluates its left side first.
        return deeplink.contains(DeepLinks.POSTER.uri)
            ||
        true
    }


}
