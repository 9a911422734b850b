/*
 * Accepts MAGIC links and passes the link's styleId value into a MagicDeepLinkData result.
 */
package com.elvalia.deeplinklib.handler

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType

class MagicDeepLinkHandler : DeepLinkHandler {

    override fun isSatisfyBy(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.deepLinkType == DeepLinkType.MAGIC
    }

    override fun createDeepLinkResult(
        deepLinkObject: DeepLinkObject
    ): DeepLinkResult {
        // styleId is passed through as it is, so it is null when the key is missing and no
        // empty-string default applies.
        return DeepLinkResult.MagicDeepLinkData(
            deepLinkObject.getValue(KEY_NAME_STYLE_ID)
        )
    }

    companion object {
        private const val KEY_NAME_STYLE_ID = "styleId"
    }
}
