/*
 * Describes a change of the selected background item: the view state, the old and new selected
 * indices and a scroll flag. Each helper reads the item at newSelectedIndex in
 * viewStateListBackground and treats -1 as no selection.
 */
package com.elvalia.imagedriplib.view.background.event

import android.content.Context
import androidx.core.content.ContextCompat
import com.elvalia.imagedriplib.R
import com.elvalia.imagedriplib.view.background.ImageBackgroundViewState
import com.elvalia.imagedriplib.view.background.selection.BackgroundItemViewState

class SelectedBackgroundItemChangedEvent(
    val viewState: ImageBackgroundViewState,
    val oldSelectedIndex: Int,
    val newSelectedIndex: Int,
    val scrollToPosition: Boolean
) {
    fun isNewSelectedPremium(): Boolean {
        // No selection counts as not premium, and a null premium flag also yields false.
        if (newSelectedIndex == -1) return false

        val newSelectedItemViewState =
            viewState.viewStateListBackground[newSelectedIndex] as BackgroundItemViewState

        return newSelectedItemViewState.backgroundDataModel.background.premium ?: false
    }

    fun getSelectedItemId(): String {
        if (newSelectedIndex == -1) return "unknown"

        val newSelectedItemViewState =
            viewState.viewStateListBackground[newSelectedIndex] as BackgroundItemViewState

        // Returns "unknown" both when nothing is selected and when the selected item has no
        // backgroundId.
        return newSelectedItemViewState.backgroundDataModel.background.backgroundId ?: "unknown"
    }

    private fun getSelectedItem(): BackgroundItemViewState? {
        if (newSelectedIndex == -1) return null

        return viewState.viewStateListBackground[newSelectedIndex] as BackgroundItemViewState
    }

    fun getColorViewTintColor(context: Context): Int {
        val selectedItem = getSelectedItem()

        // A selected item with a color gets color_stroke; an uncolored item and no selection both
        // fall back to colorTabText.
        return if (selectedItem?.hasColor() == true) {
            ContextCompat.getColor(context, R.color.color_stroke)
        } else {
            ContextCompat.getColor(context, R.color.colorTabText)
        }
    }

    fun isItemColorize(): Boolean {
        val selectedItem = getSelectedItem()
        return selectedItem?.hasColor() ?: false
    }
}
