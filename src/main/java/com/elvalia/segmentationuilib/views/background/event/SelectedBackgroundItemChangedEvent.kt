/*
 * Event holding a category id, the background view state and the old and new selected indexes; its
 * helpers look up the newly selected item in the view state's list by index.
 */
package com.elvalia.segmentationuilib.views.background.event

import com.elvalia.segmentationuilib.views.background.ImageBackgroundViewState
import com.elvalia.segmentationuilib.views.background.selection.BackgroundItemViewState

class SelectedBackgroundItemChangedEvent(
    val categoryId: Int,
    val viewState: ImageBackgroundViewState,
    val oldSelectedIndex: Int,
    val newSelectedIndex: Int,
    val scrollToPosition: Boolean
) {
    fun isNewSelectedPremium(): Boolean {
        // An index of -1 means nothing is selected, which gives false here and "unknown" below; a
        // null pro flag or id falls back in the same way.
        return if (newSelectedIndex == -1) {
            false
        } else {
            (viewState.viewStateListBackground[newSelectedIndex] as BackgroundItemViewState).backgroundDataModel.background.pro
                ?: false
        }
    }

    fun getSelectedItemId(): String {
        return if (newSelectedIndex == -1) {
            "unknown"
        } else {
            (viewState.viewStateListBackground[newSelectedIndex] as BackgroundItemViewState).backgroundDataModel.background.backgroundId
                ?: "unknown"
        }
    }
}
