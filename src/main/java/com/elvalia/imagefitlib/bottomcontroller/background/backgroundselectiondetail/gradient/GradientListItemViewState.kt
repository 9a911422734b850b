package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.gradient

import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * A gradient of the list with its name; the selected one is framed and its name fully opaque.
 */
data class GradientListItemViewState(
    val gradientModel: GradientModel,
    val gradientName: String,
    val isSelected: Boolean
) {
    val selectedFrameVisiblity: Int
        get() = if (isSelected) View.VISIBLE else View.GONE

    val gradientTextColorAlpha: Float
        get() = if (isSelected) 1f else 0.5f

    val gradientDrawable: GradientDrawable
        get() = GradientDrawable(gradientModel.orientation, intArrayOf(gradientModel.startColor, gradientModel.endColor))
}
