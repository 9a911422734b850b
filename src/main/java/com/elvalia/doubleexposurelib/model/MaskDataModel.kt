package com.elvalia.doubleexposurelib.model

import com.elvalia.doubleexposurelib.japper.MaskItem

/**
 * One mask of the list, with where it comes from.
 */
data class MaskDataModel(
    val maskItem: MaskItem,
    val origin: Origin
) {
    companion object {
        fun empty() = MaskDataModel(maskItem = MaskItem.empty(), origin = Origin.NONE)
    }
}
