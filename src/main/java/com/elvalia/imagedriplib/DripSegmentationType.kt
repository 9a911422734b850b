package com.elvalia.imagedriplib

/**
 * The tabs of the drip tool: the drip over the person, the background behind, the drip's colour.
 */
enum class DripSegmentationType {
    DRIP_OVERLAY,
    DRIP_BACKGROUND,
    DRIP_COLOR
}
