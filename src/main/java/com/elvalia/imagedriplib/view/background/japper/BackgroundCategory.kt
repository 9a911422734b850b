/*
 * Gson-mapped category holding its numeric id and an optional list of background items.
 */
package com.elvalia.imagedriplib.view.background.japper

import com.google.gson.annotations.SerializedName

data class BackgroundCategory(
    @SerializedName("id")
    var id: Int,

    @SerializedName("backgrounds")
    var backgrounds: List<BackgroundItem>? = null
)
