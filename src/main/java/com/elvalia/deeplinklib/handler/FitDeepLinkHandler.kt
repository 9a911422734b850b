/*
 * Accepts FIT links and answers with FitDeepLinkData, used as a value without construction, so no
 * parameter of the link is read.
 */
package com.elvalia.deeplinklib.handler

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType

class FitDeepLinkHandler : DeepLinkHandler {
    override fun isSatisfyBy(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.deepLinkType == DeepLinkType.FIT
    }

    override fun createDeepLinkResult(
        deepLinkObject: DeepLinkObject
    ): DeepLinkResult {
        return DeepLinkResult.FitDeepLinkData
    }
}
