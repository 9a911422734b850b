/*
 * Sealed wrapper around an optional decoded Bitmap, with one subtype for asset images and one for
 * file images.
 */
package com.elvalia.imagedriplib.view.background.bitmaploader

import android.graphics.Bitmap

sealed class BackgroundBitmapItem(open val bitmap: Bitmap?) {

    /**
     * Asset bitmap item.
     */
    class AssetBackgroundBitmapItem(override val bitmap: Bitmap?) : BackgroundBitmapItem(bitmap)

    /**
     * File bitmap item.
     */
    class FileLayerBitmapItem(override val bitmap: Bitmap?) : BackgroundBitmapItem(bitmap)
}
