/*
 * Wraps a possibly null mask bitmap, tagged by whether it came from a file or an asset.
 */
package com.elvalia.doubleexposurelib.bitmaploader

import android.graphics.Bitmap

sealed class MaskBitmapItem(open val bitmap: Bitmap?) {

    class FileLayerBitmapItem(override val bitmap: Bitmap?) : MaskBitmapItem(bitmap)

    class AssetMaskBitmapItem(override val bitmap: Bitmap?) : MaskBitmapItem(bitmap)
}
