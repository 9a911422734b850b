package com.elvalia.segmentationuilib.views.spiral.selection

import android.view.View
import com.elvalia.segmentationuilib.views.spiral.model.ShapeDataModel
import com.elvalia.segmentationuilib.views.spiral.shapeloader.ShapeLoadResult

/**
 * One spiral of the list: its model, its load state and whether it is the chosen one.
 */
data class SpiralItemViewState(
    val shapeDataModel: ShapeDataModel,
    var shapeLoadResult: ShapeLoadResult?,
    var isSelected: Boolean
) {
    fun getSelectedModeVisibility() = if (isSelected) View.VISIBLE else View.GONE

    fun getLoadingVisibility() = if (shapeLoadResult?.isLoading() == true) View.VISIBLE else View.GONE

    fun getIconUri(): String? = shapeDataModel.shape.iconPath?.let {
        if (shapeDataModel.origin == com.elvalia.segmentationuilib.views.main.model.Origin.ASSET) "file:///android_asset/$it" else it
    }
}
