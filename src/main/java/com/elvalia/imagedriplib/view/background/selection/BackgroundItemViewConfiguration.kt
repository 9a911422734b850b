package com.elvalia.imagedriplib.view.background.selection

import androidx.annotation.DimenRes

/**
 * The size of the background list's items in pixels and their corner radius as a dimension
 * resource.
 */
data class BackgroundItemViewConfiguration(
    val itemWidth: Int,
    val itemHeight: Int,
    @DimenRes val itemRadius: Int
)
