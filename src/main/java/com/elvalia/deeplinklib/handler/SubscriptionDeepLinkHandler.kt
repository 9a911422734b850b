/*
 * Maps a subscription deep link to result data holding the source the link names, with a default
 * when none is given.
 */
package com.elvalia.deeplinklib.handler

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType

class SubscriptionDeepLinkHandler : DeepLinkHandler {

    companion object {
        private const val KEY_NAME_SOURCE = "source"
    }

    override fun isSatisfyBy(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.deepLinkType == DeepLinkType.SUBSCRIPTION
    }

    override fun createDeepLinkResult(deepLinkObject: DeepLinkObject): DeepLinkResult {
        // Only a missing key falls back to "unknown"; a key present with an empty value stays an
        // empty string, because the fallback applies to null alone.
        return DeepLinkResult.SubscriptionDeepLinkData(
            source = deepLinkObject.getValue(KEY_NAME_SOURCE) ?: "unknown"
        )
    }
}
