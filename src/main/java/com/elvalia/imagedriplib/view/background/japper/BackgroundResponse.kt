package com.elvalia.imagedriplib.view.background.japper

import com.google.gson.annotations.SerializedName

/** The background catalogue JSON: remote paths are relative to [urlPrefix]. */
data class BackgroundResponse(
    @SerializedName("urlPrefix")
    val urlPrefix: String? = null,
    @SerializedName("categories")
    val categories: List<BackgroundCategory>? = null
)
