/*
 * Gson model of one shape layer: its order index and file URL.
 */
package com.elvalia.segmentationuilib.views.spiral.japper

import com.google.gson.annotations.SerializedName

data class Layer(

    @SerializedName("index")
    val layerOrder: Int = 0,

    @SerializedName("url")
    var layerPath: String? = null

)
