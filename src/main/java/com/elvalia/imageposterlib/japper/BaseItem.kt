/*
 * One catalog entry from the JSON: id, icon URL, availability type and its BaseData. The combine
 * mapper sets origin after parsing.
 */
package com.elvalia.imageposterlib.japper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elvalia.imageposterlib.model.Origin

data class BaseItem(
    @SerializedName("id")
    val itemId: String,

    var iconUrl: String,

    @SerializedName("pro")
    val availableType: AvailableType,

    val data: BaseData,

    @Expose
    var origin: Origin = Origin.NONE
)
