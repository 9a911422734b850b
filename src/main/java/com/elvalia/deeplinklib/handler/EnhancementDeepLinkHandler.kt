/*
 * Accepts ENHANCEMENT links and builds a new EnhancementDeepLinkData with no arguments, so nothing
 * in the link besides its type affects the result.
 */
package com.elvalia.deeplinklib.handler

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType

class EnhancementDeepLinkHandler : DeepLinkHandler {
    override fun isSatisfyBy(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.deepLinkType == DeepLinkType.ENHANCEMENT
    }

    override fun createDeepLinkResult(deepLinkObject: DeepLinkObject): DeepLinkResult {
        return DeepLinkResult.EnhancementDeepLinkData()
    }
}
