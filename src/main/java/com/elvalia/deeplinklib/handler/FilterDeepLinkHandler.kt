/*
 * Converts FILTER links into FilterDeepLinkData. The tab value chooses a DeepLinkFilterType, and
 * the filter, glitch and overlay ids are copied across, with missing ones replaced by empty
 * strings.
 */
package com.elvalia.deeplinklib.handler

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType
import com.elvalia.deeplinklib.model.filter.DeepLinkFilterType

class FilterDeepLinkHandler : DeepLinkHandler {

    override fun isSatisfyBy(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.deepLinkType == DeepLinkType.FILTER
    }

    override fun createDeepLinkResult(
        deepLinkObject: DeepLinkObject
    ): DeepLinkResult {
        // The tab value is compared with each constant's filterTypeName by exact string equality.
        // A tab that is absent or matches no constant falls back to FILTER.
        val filterTypeName = deepLinkObject.getValue(KEY_NAME_TAB)

        val type = if (filterTypeName != null) {
            DeepLinkFilterType
                .values()
                .find { filterType -> filterType.filterTypeName == filterTypeName }
                ?: DeepLinkFilterType.FILTER
        } else {
            DeepLinkFilterType.FILTER
        }

        // All three ids default to an empty string, so a link carrying only filterId yields an
        // empty glitchId and overlayId rather than null.
        return DeepLinkResult.FilterDeepLinkData(
            filterDeepLinkType = type,
            filterId = deepLinkObject.getValue(KEY_NAME_FILTER_ID) ?: "",
            glitchId = deepLinkObject.getValue(KEY_NAME_GLITCH_ID) ?: "",
            overlayId = deepLinkObject.getValue(KEY_NAME_OVERLAY_ID) ?: ""
        )
    }

    companion object {
        private const val KEY_NAME_TAB = "tab"
        private const val KEY_NAME_FILTER_ID = "filterId"
        private const val KEY_NAME_GLITCH_ID = "glitchId"
        private const val KEY_NAME_OVERLAY_ID = "overlayId"
    }
}
