package com.elvalia.deeplinklib.model.segmentation

/**
 * The segmentation tab a segmentation link opens; [segmentationTypeName] is its tab query value.
 */
enum class DeepLinkSegmentationType(val segmentationTypeName: String) {
    SPIRAL("spiral"),
    BACKGROUND("background"),
    MOTION("motion")
}
