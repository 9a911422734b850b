package com.elvalia.imagetransformlib.ui

/**
 * What the angle control changes: the horizontal or vertical perspective, or the rotation. The
 * saved states store it by name.
 */
enum class TransformationType(val maxDegree: Float) {
    HORIZONTAL(30f),
    VERTICAL(30f),
    ROTATION(45f)
}
