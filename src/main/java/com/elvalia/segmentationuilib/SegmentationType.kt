package com.elvalia.segmentationuilib

/**
 * The tool's tabs; each has its own gestures on [SegmentationView].
 */
enum class SegmentationType {
    SPIRAL,
    BACKGROUND,
    MOTION
}
