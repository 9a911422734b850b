/*
 * View state of the background-removal item. It adds nothing to the base class except its category
 * id.
 */
package com.elvalia.segmentationuilib.views.background.selection

import com.elvalia.segmentationuilib.views.background.backgroundloader.BackgroundLoadResult
import com.elvalia.segmentationuilib.views.background.model.BackgroundDataModel

/**
 * The item that clears the background.
 */
data class RemovalBackgroundItemViewState(
    override val backgroundDataModel: BackgroundDataModel,
    override var backgroundLoadResult: BackgroundLoadResult?,
    override var isSelected: Boolean,
    override val backgroundItemViewConfiguration: BackgroundItemViewConfiguration
) : BackgroundItemViewState(
    backgroundDataModel,
    backgroundLoadResult,
    isSelected,
    backgroundItemViewConfiguration
) {
    companion object {
        /**
         * Passed to BackgroundDataModel.removal when the view model builds the removal item. That
         * item is listed in the category carrying the custom CATEGORY_ID.
         */
        const val CATEGORY_ID = -97
    }
}
