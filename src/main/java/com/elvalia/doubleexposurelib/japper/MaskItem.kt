/*
 * Gson model of one mask entry, whose origin is set after parsing to mark it as an asset or remote
 * item.
 */
package com.elvalia.doubleexposurelib.japper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elvalia.doubleexposurelib.model.Origin

/**
 * MaskCombineMapper skips items already marked REMOTE, so urlPrefix is prepended only once.
 */
data class MaskItem(

    @SerializedName("id")
    var maskId: String? = null,

    @SerializedName("url")
    var downloadUrl: String? = null,

    @SerializedName("iconUrl")
    var iconUrl: String? = null,

    @SerializedName("pro")
    var isPro: Boolean? = null,


    @Expose
    var origin: Origin = Origin.NONE
) {

    /**
     * Only an item without maskId, such as the one empty() returns, counts as empty.
     */
    val isEmpty: Boolean
        get() = maskId == null

    companion object {
        fun empty(): MaskItem {
            return MaskItem()
        }
    }

}
