/*
 * One FX category as Gson reads it: id, name, its FX items and translated titles, under the JSON
 * keys shown.
 */
package com.elvalia.imagefxlib.japper

import com.google.gson.annotations.SerializedName

data class FXCategory(
    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("fxs")
    var fxs: List<FXItem>? = null,

    @SerializedName("titleTranslates")
    val fxCategoryTitleTranslates: Map<String, String>? = null
)
