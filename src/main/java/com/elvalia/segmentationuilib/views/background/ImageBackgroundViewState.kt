/*
 * Carries one category id, the background item view states for it and a single changed position
 * within that list.
 */
package com.elvalia.segmentationuilib.views.background

import com.elvalia.segmentationuilib.views.background.selection.BackgroundItemViewState

data class ImageBackgroundViewState(
    val categoryId: Int,
    val changedPosition: Int,
    val viewStateListBackground: List<BackgroundItemViewState>
)
