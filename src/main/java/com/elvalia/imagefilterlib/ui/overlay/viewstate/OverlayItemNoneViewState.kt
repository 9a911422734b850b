package com.elvalia.imagefilterlib.ui.overlay.viewstate

import android.view.View

/**
 * The "none" row of the overlay list.
 */
data class OverlayItemNoneViewState(val isSelected: Boolean) {

    fun getSelectedVisibility(): Int = if (isSelected) View.VISIBLE else View.GONE
}
