/*
 * Pairs an optional saved bitmap with its optional path; empty() sets both to null.
 */
package com.elvalia.imagedriplib.saver

import android.graphics.Bitmap

data class BitmapSaveResult(val savedBitmap: Bitmap?, val savedPath: String?) {

    companion object {
        fun empty(): BitmapSaveResult {
            return BitmapSaveResult(null, null)
        }
    }
}
