/*
 * Gson model for one effect entry; its fields are var so the combine step can set origin and
 * prefix the paths in place.
 */
package com.elvalia.imagefxlib.japper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elvalia.imagefxlib.model.Origin

data class FXItem(
    @SerializedName("id")
    var fxId: String? = null,

    @SerializedName("icon")
    var iconPath: String? = null,

    @SerializedName("url")
    var fxUrl: String? = null,

    @SerializedName("pro")
    var isProItem: Boolean? = false,

    @SerializedName("scale")
    var scaleType: FXScaleType = FXScaleType.FIT,

    @SerializedName("blend")
    var blendMode: FXBlendMode = FXBlendMode.NORMAL,

    @Expose
    var origin: Origin = Origin.NONE
) {
    /**
     * Only a null fxId makes an item empty, so empty() gives such an item with origin NONE.
     */
    fun isEmpty(): Boolean {
        return fxId == null
    }

    companion object {
        fun empty(): FXItem {
            return FXItem()
        }
    }
}
