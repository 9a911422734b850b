/*
 * Matches CAMERA deep links and returns the shared CameraDeepLinkData object, reading no values
 * from the link, so every match yields the same result.
 */
package com.elvalia.deeplinklib.handler

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType

class CameraDeepLinkHandler : DeepLinkHandler {

    override fun isSatisfyBy(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.deepLinkType == DeepLinkType.CAMERA
    }

    override fun createDeepLinkResult(deepLinkObject: DeepLinkObject): DeepLinkResult {
        return DeepLinkResult.CameraDeepLinkData
    }
}
