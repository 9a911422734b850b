/*
 * Matches AI_AVATAR_HISTORY deep links and answers each with a new AiAvatarHistoryDeepLinkData
 * that takes no arguments, so nothing is read from the link object.
 */
package com.elvalia.deeplinklib.handler

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType

class AiAvatarHistoryDeepLinkHandler : DeepLinkHandler {

    override fun isSatisfyBy(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.deepLinkType == DeepLinkType.AI_AVATAR_HISTORY
    }

    override fun createDeepLinkResult(deepLinkObject: DeepLinkObject): DeepLinkResult {
        return DeepLinkResult.AiAvatarHistoryDeepLinkData()
    }
}
