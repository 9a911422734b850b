package com.elvalia.imagedriplib.view.drip.selection

import com.elvalia.imagedriplib.view.drip.driploader.DripLoadResult
import com.elvalia.imagedriplib.view.drip.model.DripDataModel

/**
 * A drip of the asset or remote catalogue.
 */
class ImageDripItemViewState(
    override val dripDataModel: DripDataModel,
    override var dripLoadResult: DripLoadResult?,
    override var isSelected: Boolean
) : DripItemViewState(dripDataModel, dripLoadResult, isSelected)
