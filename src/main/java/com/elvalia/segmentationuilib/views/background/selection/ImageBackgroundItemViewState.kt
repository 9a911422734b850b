/*
 * View state of one catalogue picture, with helpers for the item layout: a loading spinner while
 * its load result reports loading, a premium badge when the item is pro, and an icon URI.
 */
package com.elvalia.segmentationuilib.views.background.selection

import android.view.View
import com.elvalia.segmentationuilib.views.background.backgroundloader.BackgroundLoadResult
import com.elvalia.segmentationuilib.views.background.model.BackgroundDataModel
import com.elvalia.segmentationuilib.views.main.model.Origin

/**
 * A background picture of the catalogue.
 */
data class ImageBackgroundItemViewState(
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
    fun getLoadingVisibility() = if (backgroundLoadResult?.isLoading() == true) View.VISIBLE else View.GONE

    fun getPremiumVisibility() = if (backgroundDataModel.background.pro == true) View.VISIBLE else View.GONE

    fun getIconUri(): String? = backgroundDataModel.background.iconPath?.let {
        if (backgroundDataModel.background.origin == Origin.ASSET) "file:///android_asset/$it" else it
    }
}
