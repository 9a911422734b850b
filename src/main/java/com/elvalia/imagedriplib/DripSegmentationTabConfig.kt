package com.elvalia.imagedriplib

import java.io.Serializable

/**
 * The tabs the drip tool shows, in order. The colour picker is no tab: it opens from the
 * background list.
 */
data class DripSegmentationTabConfig(val tabs: List<DripSegmentationType>) : Serializable {

    companion object {
        fun defaultTabs() = DripSegmentationTabConfig(
            listOf(DripSegmentationType.DRIP_OVERLAY, DripSegmentationType.DRIP_BACKGROUND)
        )
    }
}
