package com.elvalia.segmentationuilib.views.spiral

import com.elvalia.segmentationuilib.views.spiral.selection.SpiralItemViewState

/**
 * Spiral item states for one category.
 */
data class ImageSpiralViewState(
    val categoryId: Int,
    val viewStateListSpiral: List<SpiralItemViewState>
)
