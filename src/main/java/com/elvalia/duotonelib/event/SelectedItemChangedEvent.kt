/*
 * Carries a selection move from the old to the new index, with its view state and scroll flag.
 */
package com.elvalia.duotonelib.event

import com.elvalia.duotonelib.ui.ViewState

class SelectedItemChangedEvent(
    val viewState: ViewState,
    val oldSelectedIndex: Int,
    val newSelectedIndex: Int,
    val scrollToPosition: Boolean
)
