/*
 * States of producing a bitmap: loading, created with the result, or failed.
 */
package com.elvalia.imagefitlib

import android.graphics.Bitmap

sealed class BitmapState {
    object Loading : BitmapState()
    data class Created(val bitmap: Bitmap) : BitmapState()
    object Error : BitmapState()
}
