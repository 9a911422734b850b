/*
 * Sealed set of background variants, each wrapping an optional bitmap; all share the same nullable
 * field, so consumers tell them apart by subclass.
 */
package com.elvalia.segmentationuilib.views.background.bitmaploader

import android.graphics.Bitmap

/**
 * Represents the handles of background.
 * Each background handled differently.
 */
sealed class BackgroundBitmapItem(open val bitmap: Bitmap?) {

    class AssetBackgroundBitmapItem (override val bitmap: Bitmap?) : BackgroundBitmapItem(bitmap)
    /**
     * The removal loader builds this with a null bitmap, and the empty loader does the same with
     * the empty item below.
     */
    class RemovalBackgroundBitmapItem (override val bitmap: Bitmap?) : BackgroundBitmapItem(bitmap)
    class EmptyBackgroundBitmapItem (override val bitmap: Bitmap?) : BackgroundBitmapItem(bitmap)
    class FileLayerBitmapItem(override val bitmap: Bitmap?) : BackgroundBitmapItem(bitmap)
    class CustomBackgroundBitmapItem(override val bitmap: Bitmap?) : BackgroundBitmapItem(bitmap)

}
