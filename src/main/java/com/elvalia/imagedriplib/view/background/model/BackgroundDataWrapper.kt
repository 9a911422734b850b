package com.elvalia.imagedriplib.view.background.model

/** The combined catalogue as one list, and the list index where each category starts. */
data class BackgroundDataWrapper(
    val backgroundDataModelList: List<BackgroundDataModel>,
    val backgroundCategoryStartIndices: List<Int>
)
