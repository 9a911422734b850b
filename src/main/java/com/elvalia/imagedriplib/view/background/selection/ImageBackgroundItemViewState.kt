package com.elvalia.imagedriplib.view.background.selection

import com.elvalia.imagedriplib.view.background.backgroundloader.BackgroundLoadResult
import com.elvalia.imagedriplib.view.background.model.BackgroundDataModel

/**
 * A background of the asset or remote catalogue.
 */
class ImageBackgroundItemViewState(
    override val backgroundDataModel: BackgroundDataModel,
    override var backgroundLoadResult: BackgroundLoadResult?,
    override var isSelected: Boolean
) : BackgroundItemViewState(backgroundDataModel, backgroundLoadResult, isSelected)
