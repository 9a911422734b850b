/*
 * Represents the "none" row of the drip list, with a visibility from ItemLook.visibleIf that
 * follows isSelected, so its selected look changes only when that flag does.
 */
package com.elvalia.imagedriplib.view.drip.selection

import com.elvalia.imagedriplib.util.view.ItemLook
import com.elvalia.imagedriplib.view.drip.driploader.DripLoadResult
import com.elvalia.imagedriplib.view.drip.model.DripDataModel

/**
 * The first item of the list: no drip.
 */
class NoneDripItemViewState(
    override val dripDataModel: DripDataModel,
    override var dripLoadResult: DripLoadResult?,
    override var isSelected: Boolean
) : DripItemViewState(dripDataModel, dripLoadResult, isSelected) {

    fun getSelectedModeVisibility() = ItemLook.visibleIf(isSelected)
}
