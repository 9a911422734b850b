/*
 * Gson model of one mask category, keyed by id, holding its masks and translated titles.
 */
package com.elvalia.doubleexposurelib.japper

import com.google.gson.annotations.SerializedName

/**
 * MaskCombineMapper merges asset and remote categories on id and replaces masks with the merged
 * list.
 */
data class MaskCategory(
    @SerializedName("id")
    var id: Int,

    @SerializedName("name")
    var name: String? = "",

    @SerializedName("masks")
    var masks: List<MaskItem>? = null,

    @SerializedName("translate")
    var maskCategoryTitleTranslates: List<MaskCategoryTitle>? = null
)
