package com.elvalia.popartlib.ui.selection

import android.view.View
import com.elvalia.popartlib.model.PopArtFilter

/**
 * One filter of the picker; its frame shows while it is chosen.
 */
class FilterItemViewState(val filter: PopArtFilter, var isSelected: Boolean) {

    fun getSelectedModeVisibility() = if (isSelected) View.VISIBLE else View.GONE
}
