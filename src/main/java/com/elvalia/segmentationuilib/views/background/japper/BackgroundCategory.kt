/*
 * Gson model of one background category, with its JSON keys set by the annotations; the combine
 * mapper copies the hide flag onto each item and passes a true pro flag on to them.
 */
package com.elvalia.segmentationuilib.views.background.japper

import com.google.gson.annotations.SerializedName

data class BackgroundCategory(
    @SerializedName("id")
    var id: Int,
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("pro")
    var pro: Boolean?,
    @SerializedName("hideAdj")
    var hideAdjustmentView: Boolean?,
    @SerializedName("backgrounds")
    var backgrounds: List<BackgroundItem>? = null,
    @SerializedName("translate")
    var backgroundCategoryTitleTranslates: List<BackgroundCategoryTitle>? = null
)
