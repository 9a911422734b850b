/*
 * Pairs the background and foreground layer results; either one may be null.
 */
package com.elvalia.duotonelib.bitmaploader

data class BitmapLoadResult(
    val backgroundBitmapLoadResult: BackgroundBitmapLoadResult?,
    val foregroundBitmapLoadResult: ForegroundBitmapLoadResult?
)
