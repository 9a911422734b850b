package com.elvalia.doubleexposurelib.ui.selection

import com.elvalia.doubleexposurelib.model.MaskCategoryDataInfo

/**
 * The list's items and its category tabs, each tab starting at [startIndexList] of its index.
 */
data class MaskSelectionViewState(
    val itemViewStateList: List<ImageMaskItemViewState>,
    val maskCategoryInfoList: List<MaskCategoryDataInfo>,
    val startIndexList: List<Int>
)
