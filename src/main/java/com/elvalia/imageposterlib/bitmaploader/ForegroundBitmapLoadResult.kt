package com.elvalia.imageposterlib.bitmaploader

import android.graphics.Bitmap
import com.elvalia.imageposterlib.japper.BlendMode

/**
 * A model class that holds loaded foreground of item.
 */
data class ForegroundBitmapLoadResult(
    val bitmap: Bitmap?,
    val blendMode: BlendMode,
)
