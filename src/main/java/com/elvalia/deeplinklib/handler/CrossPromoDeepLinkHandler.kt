/*
 * Matches CROSS_PROMO deep links and returns CrossPromoDeepLinkData holding the packageName and
 * scheme values read from the link object.
 */
package com.elvalia.deeplinklib.handler

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType

class CrossPromoDeepLinkHandler : DeepLinkHandler {

    companion object {

        private const val KEY_NAME_SCHEME = "scheme"
        private const val KEY_NAME_PACKAGE_NAME = "packageName"
    }

    override fun isSatisfyBy(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.deepLinkType == DeepLinkType.CROSS_PROMO
    }

    override fun createDeepLinkResult(deepLinkObject: DeepLinkObject): DeepLinkResult {
        // Both values are read by key and passed through unchanged; nothing here checks that
        // either one is present or well formed.
        val packageName = deepLinkObject.getValue(KEY_NAME_PACKAGE_NAME)
        val scheme = deepLinkObject.getValue(KEY_NAME_SCHEME)
        return DeepLinkResult.CrossPromoDeepLinkData(packageName = packageName, scheme = scheme)
    }
}
