/*
 * Holds the open tab and the chosen spiral and background ids. It is Serializable so the fragment
 * can keep it in its saved-instance Bundle, and createFrom builds the first one from deep-link
 * data.
 */
package com.elvalia.segmentationuilib

import com.elvalia.deeplinklib.model.DeepLinkResult
import java.io.Serializable

/**
 * What the tool restores after recreation: the open tab and the chosen spiral and background.
 */
data class SegmentationFragmentSavedState(
    var segmentationType: SegmentationType = SegmentationType.SPIRAL,
    var spiralId: String? = null,
    var backgroundId: String? = null
) : Serializable {

    companion object {

        /**
         * Without a deep link this gives the defaults; valueOf throws when the tab's name matches
         * no SegmentationType.
         */
        fun createFrom(deepLinkData: DeepLinkResult.SegmentationDeepLinkData?): SegmentationFragmentSavedState {
            if (deepLinkData == null) return SegmentationFragmentSavedState()
            return SegmentationFragmentSavedState(
                segmentationType = SegmentationType.valueOf(deepLinkData.tab.name),
                spiralId = deepLinkData.spiralId,
                backgroundId = deepLinkData.backgroundId
            )
        }
    }
}
