package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.japper

import com.google.gson.annotations.SerializedName

/**
 * A tab of the texture list; id joins the asset and the remote copy of a category.
 */
data class TextureCategory(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("textures")
    var textures: List<TextureItem> = emptyList()
)
