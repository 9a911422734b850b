/*
 * Gson root of an effects JSON; urlPrefix is prepended to remote item paths.
 */
package com.elvalia.imagefxlib.japper

import com.google.gson.annotations.SerializedName

data class FXResponse(

    @SerializedName("urlPrefix")
    val urlPrefix: String = "",

    @SerializedName("categories")
    var categories: List<FXCategory>? = null
)
