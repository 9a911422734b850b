/*
 * Groups a category's translated name and id with the item view states listed under it.
 */
package com.elvalia.segmentationuilib.views.background.selection

import java.util.ArrayList

data class BackgroundCategoryItemViewState(
    val translatedCategoryName: String,
    val categoryId: Int,
    val backgroundItemViewStateList: ArrayList<BackgroundItemViewState>
)
