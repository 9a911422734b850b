package com.elvalia.android_core.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface

object FileBitmapDecoder {

    /**
     * The largest power of two that keeps the longer side of the decoded image at or above
     * [requiredSize], read from bounds-only [options]. For example 4000x3000 with 1000 gives 4.
     */
    fun calculateInSampleSize(options: BitmapFactory.Options, requiredSize: Int): Int {
        val longerSide = maxOf(options.outWidth, options.outHeight)
        var inSampleSize = 1
        while (requiredSize > 0 && longerSide / (inSampleSize * 2) >= requiredSize) {
            inSampleSize *= 2
        }
        return inSampleSize
    }

    /**
     * Turns [bitmap] upright for the given EXIF orientation. The same bitmap is returned when it
     * needs no change; otherwise it is recycled for the new one. Null when memory runs out.
     */
    fun rotateBitmap(bitmap: Bitmap, orientation: Int): Bitmap? {
        val matrix = Matrix()
        when (orientation) {
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.setScale(-1f, 1f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.setRotate(180f)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.setScale(1f, -1f)
            ExifInterface.ORIENTATION_TRANSPOSE -> {
                matrix.setRotate(90f)
                matrix.postScale(-1f, 1f)
            }
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.setRotate(90f)
            ExifInterface.ORIENTATION_TRANSVERSE -> {
                matrix.setRotate(-90f)
                matrix.postScale(-1f, 1f)
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.setRotate(-90f)
            else -> return bitmap
        }
        return try {
            val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            if (rotated != bitmap) {
                bitmap.recycle()
            }
            rotated
        } catch (e: OutOfMemoryError) {
            null
        }
    }
}
