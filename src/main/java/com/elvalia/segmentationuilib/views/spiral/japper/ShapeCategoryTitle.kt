package com.elvalia.segmentationuilib.views.spiral.japper

import com.google.gson.annotations.SerializedName

/**
 * A spiral category's name in one language.
 */
data class ShapeCategoryTitle(
    @SerializedName("lang")
    val language: String? = null,
    @SerializedName("title")
    val title: String? = null
)
