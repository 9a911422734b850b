package com.elvalia.doubleexposurelib.model

/**
 * Where a mask comes from: the app's assets or the CDN. NONE until MaskCombineMapper tags it.
 */
enum class Origin {
    NONE,
    ASSET,
    REMOTE
}
