/*
 * Matches AI_AVATAR deep links and turns each into AiAvatarDeepLinkData, carrying the collectionId
 * and path values read from the link object.
 */
package com.elvalia.deeplinklib.handler

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType

class AiAvatarDeepLinkHandler : DeepLinkHandler {

    companion object {

        private const val KEY_NAME_COLLECTION_ID = "collectionId"
        private const val KEY_NAME_AI_AVATAR_PATH = "path"
    }

    override fun isSatisfyBy(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.deepLinkType == DeepLinkType.AI_AVATAR
    }

    override fun createDeepLinkResult(deepLinkObject: DeepLinkObject): DeepLinkResult {
        // Both values are read by key and passed on as getValue returns them, with no check or
        // default applied here.
        val collectionId = deepLinkObject.getValue(KEY_NAME_COLLECTION_ID)
        val path = deepLinkObject.getValue(KEY_NAME_AI_AVATAR_PATH)
        return DeepLinkResult.AiAvatarDeepLinkData(collectionId = collectionId, aiAvatarPath = path)
    }
}
