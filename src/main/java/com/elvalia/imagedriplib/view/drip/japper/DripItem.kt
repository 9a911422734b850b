package com.elvalia.imagedriplib.view.drip.japper

import com.google.gson.annotations.SerializedName

/** One drip of the catalogue: the drip image, its shadow image and its icon, pro or free. */
data class DripItem(
    @SerializedName("id")
    var dripId: String? = null,
    @SerializedName("url")
    var dripUrl: String? = null,
    @SerializedName("shadowUrl")
    var shadowUrl: String? = null,
    @SerializedName("icon")
    var iconPath: String? = null,
    @SerializedName("pro")
    var premium: Boolean? = null
)
