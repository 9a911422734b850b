/*
 * One image layer: its URL, prefixed for remote items, and its blend mode.
 */
package com.elvalia.imageposterlib.japper

import com.google.gson.annotations.SerializedName

data class ImageData(
    var url: String,
    @SerializedName("blend")
    val blendMode: BlendMode
)
