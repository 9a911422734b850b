package com.elvalia.imagefxlib.bitmaploader

import android.graphics.Bitmap

/**
 * Subclasses mark where the bitmap came from; the bitmap itself may be null.
 */
sealed class FXBitmapItem(open val bitmap: Bitmap?) {

  /**
   * Local asset FX.
   */
  class AssetFXBitmapItem(override val bitmap: Bitmap?) : FXBitmapItem(bitmap)

  /**
   * Remote FX bitmap item.
   */
  class FileLayerBitmapItem(override val bitmap: Bitmap?) : FXBitmapItem(bitmap)
}
