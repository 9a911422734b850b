package com.elvalia.doubleexposurelib.japper

import com.google.gson.annotations.SerializedName

/**
 * A category's title in one language (e.g. "tr").
 */
data class MaskCategoryTitle(
    @SerializedName("lang")
    val language: String? = null,

    @SerializedName("title")
    val title: String? = null
)
