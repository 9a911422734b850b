/*
 * Root of the mask feed; remote item URLs are relative to urlPrefix.
 */
package com.elvalia.doubleexposurelib.japper

import com.google.gson.annotations.SerializedName

data class MaskResponse(
    @SerializedName("urlPrefix") val urlPrefix: String,
    @SerializedName("categories") var categories: List<MaskCategory>? = null
)
