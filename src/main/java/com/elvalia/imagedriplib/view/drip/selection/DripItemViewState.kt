package com.elvalia.imagedriplib.view.drip.selection

import com.elvalia.imagedriplib.view.drip.driploader.DripLoadResult
import com.elvalia.imagedriplib.view.drip.model.DripDataModel
import com.elvalia.imagedriplib.view.main.model.Origin

/**
 * One item of the drip list: its catalogue entry, whether it is chosen and, once chosen, how far
 * its loading has come.
 */
abstract class DripItemViewState(
    open val dripDataModel: DripDataModel,
    open var dripLoadResult: DripLoadResult?,
    open var isSelected: Boolean
) {
    val origin: Origin
        get() = dripDataModel.origin
}
