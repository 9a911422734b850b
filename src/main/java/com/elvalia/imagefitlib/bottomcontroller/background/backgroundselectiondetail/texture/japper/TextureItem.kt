package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.japper

import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.model.Origin
import com.google.gson.annotations.SerializedName

/**
 * A texture of the catalogue. Every property has a default, so Gson builds it through the no-arg
 * constructor and origin starts as ASSET until the combine mapper sets it.
 */
data class TextureItem(
    @SerializedName("id")
    var textureId: String = "",
    @SerializedName("iconUrl")
    var iconPath: String = "",
    @SerializedName("url")
    var textureUrl: String? = null,
    @SerializedName("pro")
    var isPremium: Boolean = false,
    var origin: Origin = Origin.ASSET
) {
    companion object {
        const val NONE_ID = "none"
    }
}
