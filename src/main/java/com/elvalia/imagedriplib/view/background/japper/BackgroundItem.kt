package com.elvalia.imagedriplib.view.background.japper

import com.elvalia.imagedriplib.view.main.model.Origin
import com.google.gson.annotations.SerializedName

/**
 * One background of the drip tool's catalogue. [origin] and [itemType] are not in the JSON: the
 * combine mapper sets them. A background with a [backgroundColorId] can be recoloured.
 */
data class BackgroundItem(
    @SerializedName("id")
    var backgroundId: String? = null,
    @SerializedName("url")
    var backgroundUrl: String? = null,
    @SerializedName("icon")
    var iconPath: String? = null,
    @SerializedName("pro")
    var premium: Boolean? = null,
    @SerializedName("colorId")
    var backgroundColorId: String? = null,
    var origin: Origin = Origin.NONE,
    var itemType: BackgroundItemType = BackgroundItemType.CENTER
)
