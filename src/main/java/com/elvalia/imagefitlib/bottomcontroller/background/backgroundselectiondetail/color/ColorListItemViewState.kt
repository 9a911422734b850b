package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.color

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.annotation.ColorInt

/**
 * A colour of the palette; the selected one is pushed up by the pusher view under it.
 */
data class ColorListItemViewState(@ColorInt val colorValue: Int, val isSelected: Boolean) {

    fun getSelectedViewEmptyViewVisibility() = if (isSelected) View.VISIBLE else View.GONE

    fun getColor() = ColorDrawable(colorValue)
}
