/*
 * Decodes an image file behind a Uri at reduced size: a bounds-only pass feeds
 * FileBitmapDecoder.calculateInSampleSize, a second pass decodes, and the result goes to
 * rotateBitmap with the given or EXIF orientation.
 */
package com.elvalia.android_core.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.elvalia.android_core.bitmap.FileBitmapDecoder
import com.elvalia.android_core.provider.PathProvider
import java.io.IOException

/**
 * Loads and resizes bitmap from the given uri with given attributes
 */
fun getScaledBitmapFromUri(
    context: Context?,
    uri: Uri,
    exifOrientation: Int?,
    requiredSize: Int,
    isScrapBook: Boolean
): Bitmap? {
    var bitmap: Bitmap? = null

    // A null context returns null before any file access, as does a failed decode below.
    val filePath = context?.let {
        PathProvider.getSafePath(it.applicationContext!!, uri)
    } ?: return null

    val boundOptions = BitmapFactory.Options()
    // This pass fills only outWidth and outHeight and allocates no pixels.
    boundOptions.inJustDecodeBounds = true
    BitmapFactory.decodeFile(filePath, boundOptions)
    val options = BitmapFactory.Options()

    options.inSampleSize = FileBitmapDecoder.calculateInSampleSize(boundOptions, requiredSize)
    if (isScrapBook) {
        // Only scrapbook loads get a mutable bitmap that can be edited in place.
        options.inMutable = true
    }

    val localBitmap = BitmapFactory.decodeFile(filePath, options)

    if (localBitmap != null && !localBitmap.isRecycled) {
        var orientation = exifOrientation
        try {
            if (orientation == null) {
                val ei = ExifInterface(filePath)
                orientation =
                    ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
            }
        } catch (e: IOException) {
            // If the EXIF read fails, the error is printed, orientation stays null, and 0 is
            // passed on.
            e.printStackTrace()
        }

        bitmap = FileBitmapDecoder.rotateBitmap(localBitmap, orientation ?: 0)
    }
    return bitmap
}
