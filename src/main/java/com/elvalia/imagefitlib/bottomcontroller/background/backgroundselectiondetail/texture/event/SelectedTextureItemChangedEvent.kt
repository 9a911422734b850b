package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.event

import android.graphics.Bitmap
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.TextureModel

/**
 * The selected texture, once its bitmap is ready; the none item comes with no bitmap.
 */
class SelectedTextureItemChangedEvent(val textureModel: TextureModel, val textureBitmap: Bitmap?)
