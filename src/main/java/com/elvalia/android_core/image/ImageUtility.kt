package com.elvalia.android_core.image

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.exifinterface.media.ExifInterface
import com.elvalia.android_core.bitmap.FileBitmapDecoder
import java.io.File
import java.io.IOException
import kotlin.math.roundToInt
import kotlin.math.sqrt

object ImageUtility {

    /**
     * Part of the app's memory class that the images being edited may take together.
     */
    private const val MEMORY_SHARE = 16

    private const val BYTES_PER_PIXEL = 4

    /**
     * The longest side, in pixels, that each of [imageCount] images may be decoded at: they share
     * 1/16 of the app's memory class (the large one with [isLargeHeap]) as ARGB_8888 squares, and
     * no side exceeds [maxSize]. A 256 MB class and one image give 2048, capped to e.g. 2000.
     */
    fun maxSizeForDimension(context: Context, imageCount: Int, maxSize: Float, isLargeHeap: Boolean): Float {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryClassMb = if (isLargeHeap) activityManager.largeMemoryClass else activityManager.memoryClass
        val bytesPerImage = memoryClassMb * 1024.0 * 1024.0 / MEMORY_SHARE / imageCount.coerceAtLeast(1)
        return minOf(sqrt(bytesPerImage / BYTES_PER_PIXEL).toFloat(), maxSize)
    }

    /**
     * Decodes [file] upright (by its EXIF orientation) with its longer side at most [maxSize].
     * Null when the file is no readable image.
     */
    fun decodeFileSize(file: File, maxSize: Float): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null
        }
        val options = BitmapFactory.Options().apply {
            inSampleSize = FileBitmapDecoder.calculateInSampleSize(bounds, maxSize.toInt())
        }
        val sampled = BitmapFactory.decodeFile(file.absolutePath, options) ?: return null
        val scale = maxSize / maxOf(sampled.width, sampled.height)
        val bitmap = if (scale < 1f) {
            Bitmap.createScaledBitmap(
                sampled,
                (sampled.width * scale).roundToInt().coerceAtLeast(1),
                (sampled.height * scale).roundToInt().coerceAtLeast(1),
                true
            ).also { if (it != sampled) sampled.recycle() }
        } else {
            sampled
        }
        val orientation = try {
            ExifInterface(file).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
        } catch (e: IOException) {
            ExifInterface.ORIENTATION_UNDEFINED
        }
        return FileBitmapDecoder.rotateBitmap(bitmap, orientation)
    }
}
