/*
 * Accepts LIGHT_FX links and passes the link's filterId value into a LightFxDeepLinkData result.
 */
package com.elvalia.deeplinklib.handler

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType

class LightFxDeepLinkHandler : DeepLinkHandler {
    override fun isSatisfyBy(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.deepLinkType == DeepLinkType.LIGHT_FX
    }

    override fun createDeepLinkResult(
        deepLinkObject: DeepLinkObject
    ): DeepLinkResult {
        // filterId stays null when the key is absent, because no default is substituted here,
        // unlike in FilterDeepLinkHandler.
        val filterId = deepLinkObject.getValue(KEY_NAME_FILTER_ID)
        return DeepLinkResult.LightFxDeepLinkData(filterId)
    }

    companion object {
        private const val KEY_NAME_FILTER_ID = "filterId"
    }
}
