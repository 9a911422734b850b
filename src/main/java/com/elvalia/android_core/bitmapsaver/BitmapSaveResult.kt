package com.elvalia.android_core.bitmapsaver

import android.graphics.Bitmap

/**
 * @property savedBitmap The bitmap object which has been saved.
 * @property savedPath The full path which the bitmap file has been saved.
 */
data class BitmapSaveResult(val savedBitmap: Bitmap?, val savedPath: String?) {

    companion object {

        /**
         * Neither a bitmap nor a path is set; callers must check both for null.
         */
        fun empty() = BitmapSaveResult(null, null)
    }
}
