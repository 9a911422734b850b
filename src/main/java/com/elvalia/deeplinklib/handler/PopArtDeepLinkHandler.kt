/*
 * Maps a pop art deep link to result data holding a filter id read as raw text from the link.
 */
package com.elvalia.deeplinklib.handler

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType

class PopArtDeepLinkHandler : DeepLinkHandler {

    companion object {
        private const val KEY_NAME_FILTER_ID = "filterId"
    }

    override fun isSatisfyBy(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.deepLinkType == DeepLinkType.POP_ART
    }

    override fun createDeepLinkResult(deepLinkObject: DeepLinkObject): DeepLinkResult {
        // A missing filter id becomes an empty string rather than null, and the text is passed on
        // unchecked and unparsed.
        return DeepLinkResult.PopArtDeepLinkData(
            filterId = deepLinkObject.getValue(KEY_NAME_FILTER_ID).orEmpty()
        )
    }
}
