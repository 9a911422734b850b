/*
 * Pairs a category id with the view state of a loaded spiral item.
 */
package com.elvalia.segmentationuilib.views.spiral.event

import com.elvalia.segmentationuilib.views.spiral.selection.SpiralItemViewState

class SelectedSpiralItemLoadedEvent(
    val categoryId: Int,
    val spiralItemViewState: SpiralItemViewState
)
