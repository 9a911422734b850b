/*
 * Holds the view state of one background item as its only field.
 */
package com.elvalia.imagedriplib.view.background.event

import com.elvalia.imagedriplib.view.background.selection.BackgroundItemViewState

class SelectedBackgroundItemLoadedEvent(
    val backgroundItemViewState: BackgroundItemViewState
)
