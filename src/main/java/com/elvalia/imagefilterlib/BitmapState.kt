/*
 * Models a bitmap load as loading, failed or created; only the created state holds bitmaps.
 */
package com.elvalia.imagefilterlib

import android.graphics.Bitmap

sealed class BitmapState {
    object Loading : BitmapState()
    object Error : BitmapState()
    data class Created(val bitmap: Bitmap, val smallBitmap: Bitmap?) : BitmapState()

    val sourceBitmap: Bitmap?
        get() {
            return when (this) {
                is Loading -> null
                is Error -> null
                is Created -> bitmap
            }
        }

    /**
     * Null on loading or error, and also when the created state lacks a small bitmap.
     */
    val previewBitmap: Bitmap?
        get() {
            return when (this) {
                is Loading -> null
                is Error -> null
                is Created -> smallBitmap
            }
        }
}
