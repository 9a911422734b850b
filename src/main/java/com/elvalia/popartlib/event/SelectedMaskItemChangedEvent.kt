package com.elvalia.popartlib.event

import com.elvalia.popartlib.ui.selection.FilterItemViewState

/**
 * The filter list after a choice, with the old (-1 for none) and the new chosen position.
 */
class SelectedMaskItemChangedEvent(
    val filterItemViewStateList: List<FilterItemViewState>,
    val oldSelectedIndex: Int,
    val newSelectedIndex: Int
)
