package com.elvalia.imagedriplib

/**
 * The tabs of the controller and the one selected when it opens.
 */
data class DripControllerInitialViewState(
    val selectedType: DripSegmentationType,
    val tabConfig: DripSegmentationTabConfig
)
