/*
 * Maps a poster deep link to result data holding an item id read as raw text from the link.
 */
package com.elvalia.deeplinklib.handler

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType

class PosterDeepLinkHandler : DeepLinkHandler {

    companion object {
        private const val KEY_NAME_ITEM_ID = "itemId"
    }

    override fun isSatisfyBy(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.deepLinkType == DeepLinkType.POSTER
    }

    override fun createDeepLinkResult(deepLinkObject: DeepLinkObject): DeepLinkResult {
        // A missing item id becomes an empty string rather than null, and any present value, even
        // blank, is kept as it is.
        return DeepLinkResult.PosterDeepLinkData(
            itemId = deepLinkObject.getValue(KEY_NAME_ITEM_ID).orEmpty()
        )
    }
}
