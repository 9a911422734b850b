/*
 * Matches deep links whose type is native gallery and answers with one fixed result object, so no
 * key of the link is read.
 */
package com.elvalia.deeplinklib.handler

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType

/**
 * Handles native gallery deep links.
 */
class NativeGalleryDeeplinkHandler : DeepLinkHandler {

    override fun isSatisfyBy(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.deepLinkType == DeepLinkType.NATIVE_GALLERY
    }

    /**
     * This method does not check the link's type itself, so it returns the same object for any
     * link passed in.
     */
    override fun createDeepLinkResult(deepLinkObject: DeepLinkObject): DeepLinkResult {
        return DeepLinkResult.NativeGalleryDeepLinkData
    }
}
