package com.elvalia.imagefxlib.japper

/**
 * How an FX image is blended over the photo.
 */
enum class FXBlendMode {
    NORMAL,
    SCREEN,
    ADD
}
