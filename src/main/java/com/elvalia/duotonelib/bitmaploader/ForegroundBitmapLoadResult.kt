/*
 * Wraps a decoded foreground layer bitmap, which itself may be null.
 */
package com.elvalia.duotonelib.bitmaploader

import android.graphics.Bitmap

data class ForegroundBitmapLoadResult(
    val bitmap: Bitmap?
)
