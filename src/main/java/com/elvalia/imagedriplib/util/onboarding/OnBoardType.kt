package com.elvalia.imagedriplib.util.onboarding

/**
 * The gesture hints of the drip tool: moving the drip, and moving the background.
 */
enum class OnBoardType {
    DRIP_OVERLAY,
    DRIP_BACKGROUND
}
