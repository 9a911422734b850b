package com.elvalia.filterdatalib.japper.model

/**
 * How an input image of a ThreeInputFilterModel is laid over the photo.
 */
enum class FilterModelBlendMode {
    NORMAL, MULTIPLY, SCREEN
}
