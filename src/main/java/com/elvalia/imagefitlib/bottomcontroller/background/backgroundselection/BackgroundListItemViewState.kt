package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselection

import android.content.Context
import android.view.View

/**
 * An item of the background list; the selected editable item shows the edit icon over it.
 */
data class BackgroundListItemViewState(val backgroundType: BackgroundType, val isSelected: Boolean) {

    fun getEditForegroundIconVisibility() =
        if (isSelected && backgroundType.isEditable) View.VISIBLE else View.GONE

    fun getSelectedFrameVisiblity() = if (isSelected) View.VISIBLE else View.GONE

    fun getBackgroundName(context: Context): String = context.getString(backgroundType.nameRes)

    fun getBackgroundDrawableResource() = backgroundType.drawableRes

    fun getBackgroundTextColorAlpha() = if (isSelected) 1f else 0.5f

    /**
     * The blur item shows a frosted layer over its picture.
     */
    fun isItemBlurVisibility() = if (backgroundType == BackgroundType.BLUR) View.VISIBLE else View.GONE
}
