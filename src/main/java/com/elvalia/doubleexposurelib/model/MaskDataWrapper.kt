package com.elvalia.doubleexposurelib.model

/**
 * All masks in list order, the categories, and for each category the list position of its first
 * mask (position 0 is the "none" item, so the first category starts at 1).
 */
data class MaskDataWrapper(
    val maskModelList: List<MaskDataModel>,
    val maskCategoryInfoList: List<MaskCategoryDataInfo>,
    val startIndexList: List<Int>
)
