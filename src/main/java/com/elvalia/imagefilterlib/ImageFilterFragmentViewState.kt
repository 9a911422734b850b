package com.elvalia.imagefilterlib

import android.view.View
import com.elvalia.imagefilterlib.ui.FilterValue

/**
 * The chosen items and what is being edited: the slider shows the edited item's value.
 */
data class ImageFilterFragmentViewState(
    val filterGroupViewState: FilterGroupViewState,
    val filterState: FilterState
) {
    fun getSeekBarVisibility(): Int =
        if (filterGroupViewState.getFilterValue(filterState) != null) View.VISIBLE else View.INVISIBLE

    fun getSeekBarProgress(): Int =
        (filterGroupViewState.getFilterValue(filterState) as? FilterValue.Progress)?.progress ?: 0
}
