package com.elvalia.imagedriplib.view.drip.japper

import com.google.gson.annotations.SerializedName

/** The drip catalogue JSON: remote paths are relative to [urlPrefix]. */
data class DripResponse(
    @SerializedName("urlPrefix")
    val urlPrefix: String? = null,
    @SerializedName("drips")
    val drips: List<DripItem>? = null
)
