/*
 * Accepts FACE_CAMERA links and answers with FaceCameraDeepLinkData, used as a value without
 * construction, so no parameter of the link is read.
 */
package com.elvalia.deeplinklib.handler

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType

class FaceCameraDeepLinkHandler : DeepLinkHandler {
    override fun isSatisfyBy(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.deepLinkType == DeepLinkType.FACE_CAMERA
    }

    override fun createDeepLinkResult(
        deepLinkObject: DeepLinkObject
    ): DeepLinkResult {
        return DeepLinkResult.FaceCameraDeepLinkData
    }
}
