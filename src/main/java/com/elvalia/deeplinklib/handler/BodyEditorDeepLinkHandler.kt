/*
 * Matches BODY_EDITOR deep links and returns the shared BodyEditorDeepLinkData object; no values
 * are read from the link, so each match gives the same result.
 */
package com.elvalia.deeplinklib.handler

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType

class BodyEditorDeepLinkHandler : DeepLinkHandler {

    override fun isSatisfyBy(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.deepLinkType == DeepLinkType.BODY_EDITOR
    }

    override fun createDeepLinkResult(deepLinkObject: DeepLinkObject): DeepLinkResult {
        return DeepLinkResult.BodyEditorDeepLinkData
    }
}
