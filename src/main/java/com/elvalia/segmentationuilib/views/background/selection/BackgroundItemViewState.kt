package com.elvalia.segmentationuilib.views.background.selection

import android.content.Context
import android.view.View
import com.elvalia.segmentationuilib.views.background.backgroundloader.BackgroundLoadResult
import com.elvalia.segmentationuilib.views.background.model.BackgroundDataModel
import com.elvalia.segmentationuilib.views.main.model.Origin

/**
 * Subclasses override these properties, and load result and selection are mutable, so one state
 * object is updated in place as loading and selection change.
 */
sealed class BackgroundItemViewState(
    open val backgroundDataModel: BackgroundDataModel,
    open var backgroundLoadResult: BackgroundLoadResult?,
    open var isSelected: Boolean,
    open val backgroundItemViewConfiguration: BackgroundItemViewConfiguration
) {

    /**
     * visibility of the selected icon view
     */
    fun getSelectedModeVisibility() =
        if (isSelected) View.VISIBLE else View.GONE

    /**
     * tint color that will be shown in the center (above) the item view
     */
    open fun getTintColor(context: Context): Int {
        // The context is unused here and is available to overriding subclasses.
        return backgroundItemViewConfiguration.iconTint
    }

    /**
     * get origin of item
     */
    fun getOrigin(): Origin {
        return backgroundDataModel.origin
    }
}
