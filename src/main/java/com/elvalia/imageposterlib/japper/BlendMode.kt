/*
 * Maps each JSON blend name to an Android PorterDuff transfer mode and flags whether drawing it
 * needs a software layer. BaseData reads that flag across all its layers.
 */
package com.elvalia.imageposterlib.japper

import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

import com.google.gson.annotations.SerializedName

enum class BlendMode(
    val porterDuff: PorterDuffXfermode,
    val isSoftwareLayerTypeNeeded: Boolean
) {

    @SerializedName("NORMAL")
    NORMAL(PorterDuffXfermode(PorterDuff.Mode.SRC_OVER), false),

    @SerializedName("MULTIPLY")
    MULTIPLY(PorterDuffXfermode(PorterDuff.Mode.MULTIPLY), false),

    @SerializedName("SCREEN")
    SCREEN(PorterDuffXfermode(PorterDuff.Mode.SCREEN), false),

    /**
     * OVERLAY and LIGHTEN are the only modes flagged true.
     */
    @SerializedName("OVERLAY")
    OVERLAY(PorterDuffXfermode(PorterDuff.Mode.OVERLAY), true),

    @SerializedName("LIGHTEN")
    LIGHTEN(PorterDuffXfermode(PorterDuff.Mode.LIGHTEN), true),

    @SerializedName("ADD")
    ADD(PorterDuffXfermode(PorterDuff.Mode.ADD), false);

    fun isNormal(): Boolean {
        return this == NORMAL
    }
}
