package com.elvalia.imagefxlib.model

/**
 * The FX list in category order, the categories, and the list index where each category starts
 * (counting the empty item at index 0).
 */
data class FXDataWrapper(
    val list: List<FXDataModel>,
    val categories: List<FXCategoryDataInfo>,
    val startIndices: List<Int>
)
