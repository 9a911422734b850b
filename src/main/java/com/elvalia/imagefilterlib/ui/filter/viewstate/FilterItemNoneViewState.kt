package com.elvalia.imagefilterlib.ui.filter.viewstate

import android.view.View

/**
 * The "none" row, chosen when no filter is.
 */
data class FilterItemNoneViewState(val isSelected: Boolean) : BaseFilterItemViewState() {

    fun getSelectedVisibility(): Int = if (isSelected) View.VISIBLE else View.GONE
}
