/*
 * Accepts links of type DUOTONE and wraps the link's itemId value in a DuotoneDeepLinkData result.
 */
package com.elvalia.deeplinklib.handler

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType

class DuotoneDeepLinkHandler : DeepLinkHandler {

    override fun isSatisfyBy(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.deepLinkType == DeepLinkType.DUOTONE
    }

    override fun createDeepLinkResult(
        deepLinkObject: DeepLinkObject
    ): DeepLinkResult {
        // A missing itemId is turned into an empty string, so the result never holds a null id.
        return DeepLinkResult.DuotoneDeepLinkData(
            deepLinkObject.getValue(KEY_NAME_ITEM_ID) ?: ""
        )
    }

    companion object {
        private const val KEY_NAME_ITEM_ID = "itemId"
    }
}
