/*
 * Gson model of one spiral shape; hue, origin and category id have no serialized name and default
 * when absent.
 */
package com.elvalia.segmentationuilib.views.spiral.japper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elvalia.segmentationuilib.views.main.model.Origin

data class Shape(
    @SerializedName("id")
    var shapeId: String? = null,
    @SerializedName("iconUrl")
    var iconPath: String? = null,
    @SerializedName("pro")
    var pro: Boolean? = false,
    @SerializedName("layers")
    var layers: List<Layer>? = null,
    @SerializedName("scaleType")
    var scaleType: ShapeScaleType = ShapeScaleType.NORMAL,
    @Expose
    var hueDegree: Int = 0,
    @Expose
    var origin: Origin = Origin.NONE,
    @Expose
    var categoryId: Int = -99999
) {
    /**
     * Only a null id makes a shape empty, so empty() always reports true here.
     */
    fun isEmpty() = shapeId == null

    companion object {
        fun empty() = Shape()
    }
}
