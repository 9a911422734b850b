package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.elvalia.imagefitlib.R

/**
 * itemWidth and itemHeight are pixels; itemRadius is a dimension resource id.
 */
data class TextureItemViewConfiguration(
    val itemWidth: Int,
    val itemHeight: Int,
    @DimenRes val itemRadius: Int = R.dimen.textureItemRadius,
    val textureSelectionMode: TextureSelectionMode,
    @DrawableRes val failedIconRes: Int = R.drawable.ic_texture_error,
    @ColorInt val iconTint: Int = Color.WHITE
)
