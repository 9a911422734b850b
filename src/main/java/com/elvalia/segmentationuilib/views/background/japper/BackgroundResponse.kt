/*
 * Holds the background feed's version, URL prefix and category list, with categories null unless
 * set.
 */
package com.elvalia.segmentationuilib.views.background.japper

import com.google.gson.annotations.SerializedName

data class BackgroundResponse(

    @SerializedName("version")
    val version: Int = 0,

    @SerializedName("urlPrefix")
    val urlPrefix: String = "",

    @SerializedName("categories")
    var categories: List<BackgroundCategory>? = null
)
