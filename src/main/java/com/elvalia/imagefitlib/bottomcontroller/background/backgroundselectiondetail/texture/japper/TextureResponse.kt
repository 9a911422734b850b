package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.japper

import com.google.gson.annotations.SerializedName

/**
 * The texture catalogue JSON; remote icon and texture paths are relative to urlPrefix, itself
 * relative to the CDN base URL.
 */
data class TextureResponse(
    @SerializedName("urlPrefix")
    var urlPrefix: String = "",
    @SerializedName("categories")
    var categories: List<TextureCategory>? = null
)
