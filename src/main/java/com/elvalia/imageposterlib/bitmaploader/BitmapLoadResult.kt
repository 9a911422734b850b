package com.elvalia.imageposterlib.bitmaploader

/**
 * A model class that holds loaded bitmaps.
 */
data class BitmapLoadResult(
    val backgroundBitmapLoadResult: BackgroundBitmapLoadResult?,
    val foregroundBitmapLoadResultList: List<ForegroundBitmapLoadResult>
)
