/*
 * Turns a DRIP link into DripDeepLinkData. The tab value selects a DeepLinkDripType, and three
 * optional ids are copied across unchanged.
 */
package com.elvalia.deeplinklib.handler

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType
import com.elvalia.deeplinklib.model.drip.DeepLinkDripType

class DripDeepLinkHandler : DeepLinkHandler {

    override fun isSatisfyBy(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.deepLinkType == DeepLinkType.DRIP
    }

    override fun createDeepLinkResult(
        deepLinkObject: DeepLinkObject
    ): DeepLinkResult {
        // The tab value is compared to each enum constant's dripTypeName by exact string equality.
        // When the tab is absent or matches no constant, the type falls back to OVERLAY, so a link
        // with no tab and a link with an unknown tab both open as OVERLAY.
        val dripTypeName = deepLinkObject.getValue(KEY_NAME_TAB)

        val type = if (dripTypeName != null) {
            DeepLinkDripType
                .values()
                .find { dripType -> dripType.dripTypeName == dripTypeName }
                ?: DeepLinkDripType.OVERLAY
        } else {
            DeepLinkDripType.OVERLAY
        }

        // Unlike the tab, the three ids stay null when their keys are missing, so consumers of the
        // result must handle null.
        return DeepLinkResult.DripDeepLinkData(
            dripDeepLinkType = type,
            dripId = deepLinkObject.getValue(KEY_NAME_DRIP_ID),
            backgroundId = deepLinkObject.getValue(KEY_NAME_BACKGROUND_ID),
            colorId = deepLinkObject.getValue(KEY_NAME_COLOR_ID)
        )
    }

    companion object {
        private const val KEY_NAME_TAB = "tab"
        private const val KEY_NAME_DRIP_ID = "dripId"
        private const val KEY_NAME_BACKGROUND_ID = "backgroundId"
        private const val KEY_NAME_COLOR_ID = "colorId"
    }
}
