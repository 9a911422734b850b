package com.elvalia.imagefxlib.japper

/**
 * How an FX image covers the photo: whole inside it (FIT) or filling it, cropped (FILL).
 */
enum class FXScaleType {
    FIT,
    FILL
}
