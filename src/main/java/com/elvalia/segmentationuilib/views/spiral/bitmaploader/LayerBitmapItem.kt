/*
 * Pairs a decoded layer bitmap, which may be null, with its order and shape; the two subclasses
 * hold the same data and only tell whether it came from assets or a file.
 */
package com.elvalia.segmentationuilib.views.spiral.bitmaploader

import android.graphics.Bitmap

import com.elvalia.segmentationuilib.views.spiral.japper.Shape

sealed class LayerBitmapItem(open val order: Int, open val bitmap: Bitmap?, open val shape: Shape) {
    class AssetLayerBitmapItem(
        override val order: Int,
        override val bitmap: Bitmap?,
        override val shape: Shape
    ) : LayerBitmapItem(order, bitmap, shape)

    class FileLayerBitmapItem(
        override val order: Int,
        override val bitmap: Bitmap?,
        override val shape: Shape
    ) : LayerBitmapItem(order, bitmap, shape)
}
