/*
 * Event pairing a category id with a loaded background item's view state.
 */
package com.elvalia.segmentationuilib.views.background.event

import com.elvalia.segmentationuilib.views.background.selection.BackgroundItemViewState

class SelectedBackgroundItemLoadedEvent(
    val categoryId: Int,
    val backgroundItemViewState: BackgroundItemViewState
)
