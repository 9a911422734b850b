package com.elvalia.imagedriplib.view.drip.event

import com.elvalia.imagedriplib.view.drip.ImageDripViewState

/**
 * The drip list's choice moved to [newSelectedIndex], the drip [selectedItemId].
 */
internal data class SelectedDripItemChangedEvent(
    val viewState: ImageDripViewState,
    val oldSelectedIndex: Int,
    val newSelectedIndex: Int,
    val selectedItemId: String
)
