package com.elvalia.imagedriplib.view.drip.event

import com.elvalia.imagedriplib.view.drip.selection.DripItemViewState

/**
 * The chosen drip is ready to draw: the photo is segmented and its files are at hand.
 */
data class SelectedDripItemLoadedEvent(val dripItemViewState: DripItemViewState)
