package com.elvalia.imagefilterlib.ui.glitch.viewstate

import android.view.View

/**
 * The "none" row of the glitch list.
 */
data class GlitchItemNoneViewState(val isSelected: Boolean) {

    fun getSelectedVisibility(): Int = if (isSelected) View.VISIBLE else View.GONE
}
