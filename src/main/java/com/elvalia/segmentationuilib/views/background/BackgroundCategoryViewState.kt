/*
 * Holds the list of per-category item view states that a background category list is drawn from.
 */
package com.elvalia.segmentationuilib.views.background

import com.elvalia.segmentationuilib.views.background.selection.BackgroundCategoryItemViewState

data class BackgroundCategoryViewState(
    val categoryItemViewStateList: List<BackgroundCategoryItemViewState>
)
