package com.elvalia.duotonelib.ui

import com.elvalia.duotonelib.ui.selection.ItemViewState

/**
 * The item list of the picker; [selectedIndex] is -1 before an item is chosen.
 */
data class ViewState(
    val itemViewStateList: List<ItemViewState>,
    val selectedIndex: Int
)
