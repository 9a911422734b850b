/*
 * Describes a selection change in one spiral category and reads the premium flag and id of the
 * newly selected shape from the view state list.
 */
package com.elvalia.segmentationuilib.views.spiral.event

import com.elvalia.segmentationuilib.views.spiral.ImageSpiralViewState
import com.elvalia.segmentationuilib.views.spiral.selection.SpiralItemViewState

class SelectedSpiralItemChangedEvent(
    val categoryId: Int,
    val viewState: ImageSpiralViewState,
    val oldSelectedIndex: Int,
    val newSelectedIndex: Int,
    val scrollToPosition: Boolean
) {

    fun isNewSelectedPremium(): Boolean {
        // Index -1 means nothing is selected, so the list is not read and the method returns a
        // default.
        if (newSelectedIndex == -1) {
            return false
        }
        return viewState.viewStateListSpiral[newSelectedIndex].shapeDataModel.shape.pro ?: false
    }

    fun getSelectedItemId(): String {
        if (newSelectedIndex == -1) {
            return "unknown"
        }
        return viewState.viewStateListSpiral[newSelectedIndex].shapeDataModel.shape.shapeId
            ?: "unknown"
    }
}
