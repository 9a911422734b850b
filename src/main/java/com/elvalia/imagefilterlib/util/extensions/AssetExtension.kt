package com.elvalia.imagefilterlib.util.extensions

import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException

/**
 * Decodes a bitmap from the given asset file path, or returns null if it can't be opened.
 */
fun AssetManager.getBitmapFromAsset(filePath: String): Bitmap? {
    // Stays null if the file can't be opened or the bytes can't be decoded as an image.
    var bitmap: Bitmap? = null
    try {
        bitmap = open(filePath).use { ims -> BitmapFactory.decodeStream(ims) }
    } catch (ignored: IOException) {
    }
    return bitmap
}
