/*
 * Holds a drip layer bitmap, tagged by whether it came from assets or from a file.
 */
package com.elvalia.imagedriplib.view.drip.bitmaploader

import android.graphics.Bitmap

sealed class DripBitmapItem(open val bitmap: Bitmap?) {
    class AssetDripBitmapItem(override val bitmap: Bitmap?) : DripBitmapItem(bitmap)
    class FileLayerBitmapItem(override val bitmap: Bitmap?) : DripBitmapItem(bitmap)
}
