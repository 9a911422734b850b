package com.elvalia.imagefxlib.model

import android.graphics.Bitmap
import com.elvalia.imagefxlib.japper.FXItem

/**
 * The chosen FX with its loaded image; the empty item has no image.
 */
data class SelectedFXBitmap(val fxItem: FXItem, val bitmap: Bitmap?)
