package com.elvalia.imageposterlib.bitmaploader

import android.graphics.Bitmap
import com.elvalia.imageposterlib.japper.BlendMode

/**
 * A model class that holds loaded background of item.
 */
data class BackgroundBitmapLoadResult(
    val bitmap: Bitmap?,
    val blendMode: BlendMode,
)
