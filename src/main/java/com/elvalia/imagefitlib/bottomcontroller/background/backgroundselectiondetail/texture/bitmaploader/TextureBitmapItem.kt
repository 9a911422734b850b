package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.bitmaploader

import android.graphics.Bitmap

/**
 *
 * Holds a loaded texture bitmap and where it was loaded from
 */
sealed class TextureBitmapItem(open val bitmap: Bitmap?) {

    class AssetTextureBitmapItem(val assetPath: String?,
                                 override val bitmap: Bitmap?) : TextureBitmapItem(bitmap)


    /**
     * filePath receives the texture url, not the local file path, as the remote loader passes it.
     */
    class FileLayerBitmapItem(val filePath: String?,
                              override val bitmap: Bitmap?) : TextureBitmapItem(bitmap)
}
