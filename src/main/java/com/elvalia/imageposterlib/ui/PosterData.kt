package com.elvalia.imageposterlib.ui

import android.graphics.Bitmap
import com.elvalia.imageposterlib.bitmaploader.BitmapLoadResult
import com.elvalia.imageposterlib.japper.BaseItem

/**
 * What the poster of [item] is drawn from: the filtered cut-out person and the item's layers.
 */
data class PosterData(
    val item: BaseItem,
    val personBitmap: Bitmap,
    val bitmapLoadResult: BitmapLoadResult
)
