/*
 * Holds one poster item's render data: a background image and ordered foreground layers, each with
 * a blend mode, plus optional stroke color and lut and acv paths. The combine mapper sets itemId
 * and origin after parsing.
 */
package com.elvalia.imageposterlib.japper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elvalia.imageposterlib.model.Origin

data class BaseData(
    @Expose
    var itemId: String = "",

    @Expose
    var origin: Origin = Origin.NONE,

    @Expose
    var lutRemoteFilePath: String? = null,

    @Expose
    var acvRemoteFilePath: String? = null,

    val strokeColor: String?,
    var lutFilePath: String?,
    var acvFilePath: String?,

    @SerializedName("bgData")
    val backgroundData: ImageData,

    @SerializedName("fgLayers")
    val foregroundLayers: List<ImageData>
) {
    /**
     * True if the background or any foreground layer uses a mode flagged for software layers; with
     * no layers only the background decides.
     */
    fun isSoftwareLaterTypeNeed(): Boolean {
        var softwareLayerNeed = false

        for (data in foregroundLayers) {
            if (data.blendMode.isSoftwareLayerTypeNeeded) {
                softwareLayerNeed = true
            }
        }

        if (backgroundData.blendMode.isSoftwareLayerTypeNeeded) {
            softwareLayerNeed = true
        }

        return softwareLayerNeed
    }
}
