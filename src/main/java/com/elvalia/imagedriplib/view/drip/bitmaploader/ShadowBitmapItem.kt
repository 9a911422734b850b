/*
 * Holds a shadow bitmap, tagged by whether it came from assets or from a file.
 */
package com.elvalia.imagedriplib.view.drip.bitmaploader

import android.graphics.Bitmap

sealed class ShadowBitmapItem(open val bitmap: Bitmap?) {
    class AssetShadowBitmapItem(override val bitmap: Bitmap?) : ShadowBitmapItem(bitmap)
    class FileLayerShadowBitmapItem(override val bitmap: Bitmap?) : ShadowBitmapItem(bitmap)
}
