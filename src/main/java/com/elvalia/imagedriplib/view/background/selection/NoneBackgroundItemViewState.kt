/*
 * Only selection changes the none item's look here: it has no loading, error or premium getters,
 * and its holder always loads the same icon.
 */
package com.elvalia.imagedriplib.view.background.selection

import com.elvalia.imagedriplib.util.view.ItemLook
import com.elvalia.imagedriplib.view.background.backgroundloader.BackgroundLoadResult
import com.elvalia.imagedriplib.view.background.model.BackgroundDataModel

/**
 * The first item of the list: the photo's own background.
 */
class NoneBackgroundItemViewState(
    override val backgroundDataModel: BackgroundDataModel,
    override var backgroundLoadResult: BackgroundLoadResult?,
    override var isSelected: Boolean
) : BackgroundItemViewState(backgroundDataModel, backgroundLoadResult, isSelected) {

    fun getSelectedModeVisibility() = ItemLook.visibleIf(isSelected)
}
