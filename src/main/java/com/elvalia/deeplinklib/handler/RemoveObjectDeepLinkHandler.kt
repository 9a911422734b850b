/*
 * Matches deep links of the remove object type and maps them to a fixed result object that carries
 * no values from the link.
 */
package com.elvalia.deeplinklib.handler

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType

class RemoveObjectDeepLinkHandler : DeepLinkHandler {

    override fun isSatisfyBy(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.deepLinkType == DeepLinkType.REMOVE_OBJECT
    }

    /**
     * The type is not rechecked and no key is read.
     */
    override fun createDeepLinkResult(deepLinkObject: DeepLinkObject): DeepLinkResult {
        return DeepLinkResult.RemoveObjectDeepLinkData
    }
}
