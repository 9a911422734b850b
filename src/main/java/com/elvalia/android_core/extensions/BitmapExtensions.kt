package com.elvalia.android_core.extensions

import android.graphics.Bitmap

/**
 * Do safe operations on bitmap
 */
inline fun Bitmap?.safeCall(block: (Bitmap) -> Unit) {
    this?.let {
        // Skips null and recycled bitmaps; block is never called for either.
        if (!it.isRecycled) {
            block(it)
        }
    }
}
