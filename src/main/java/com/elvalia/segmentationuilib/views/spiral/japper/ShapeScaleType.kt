package com.elvalia.segmentationuilib.views.spiral.japper

/**
 * How a spiral's layers are sized over the picture.
 */
enum class ShapeScaleType {
    NORMAL
}
