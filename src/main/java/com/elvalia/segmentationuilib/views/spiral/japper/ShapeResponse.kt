/*
 * Top-level Gson model of the shapes JSON: version, URL prefix defaulting to empty, and the
 * categories.
 */
package com.elvalia.segmentationuilib.views.spiral.japper

import com.google.gson.annotations.SerializedName

data class ShapeResponse(

    @SerializedName("version")
    val version: Int = 0,

    @SerializedName("prefixUrl")
    val prefixUrl: String = """""",

    @SerializedName("categories")
    var categories: List<Category>? = null

)
