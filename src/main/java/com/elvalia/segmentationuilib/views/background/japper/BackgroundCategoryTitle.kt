package com.elvalia.segmentationuilib.views.background.japper

import com.google.gson.annotations.SerializedName

/**
 * A background category's name in one language.
 */
data class BackgroundCategoryTitle(
    @SerializedName("lang")
    val language: String? = null,
    @SerializedName("title")
    val title: String? = null
)
