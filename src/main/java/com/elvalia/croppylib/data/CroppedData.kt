/*
 * Result of a crop: the optional bitmap, whether it changed, and the crop rectangle.
 */
package com.elvalia.croppylib.data

import android.graphics.Bitmap
import android.graphics.RectF

data class CroppedData(
    val croppedBitmap: Bitmap?,
    val modifyState: ModifyState,
    val croppedRect: RectF
)
