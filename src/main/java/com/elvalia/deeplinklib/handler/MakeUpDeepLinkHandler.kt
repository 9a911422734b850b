/*
 * Accepts MAKE_UP links and answers with MakeUpDeepLinkData, used as a value without construction,
 * so nothing in the link besides its type affects the result.
 */
package com.elvalia.deeplinklib.handler

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType

class MakeUpDeepLinkHandler : DeepLinkHandler {
    override fun isSatisfyBy(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.deepLinkType == DeepLinkType.MAKE_UP
    }

    override fun createDeepLinkResult(
        deepLinkObject: DeepLinkObject
    ): DeepLinkResult {
        return DeepLinkResult.MakeUpDeepLinkData
    }
}
