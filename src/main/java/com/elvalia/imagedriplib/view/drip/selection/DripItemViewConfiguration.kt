package com.elvalia.imagedriplib.view.drip.selection

import androidx.annotation.DimenRes

/**
 * The size of the drip list's items in pixels, their corner radius as a dimension resource and
 * how the chosen one is marked.
 */
data class DripItemViewConfiguration(
    val itemWidth: Int,
    val itemHeight: Int,
    @DimenRes val itemRadius: Int,
    val dripSelectionMode: DripSelectionMode
)
