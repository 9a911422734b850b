package com.elvalia.imagedriplib.view.background.selection

import com.elvalia.imagedriplib.view.background.backgroundloader.BackgroundLoadResult
import com.elvalia.imagedriplib.view.background.model.BackgroundDataModel
import com.elvalia.imagedriplib.view.main.model.Origin

/**
 * One item of the background list: its catalogue entry, whether it is chosen and, once chosen,
 * how far its loading has come.
 */
abstract class BackgroundItemViewState(
    open val backgroundDataModel: BackgroundDataModel,
    open var backgroundLoadResult: BackgroundLoadResult?,
    open var isSelected: Boolean
) {
    val origin: Origin
        get() = backgroundDataModel.origin

    /**
     * Whether the background names a drip colour of its own.
     */
    fun hasColor(): Boolean = backgroundDataModel.background.backgroundColorId != null
}
