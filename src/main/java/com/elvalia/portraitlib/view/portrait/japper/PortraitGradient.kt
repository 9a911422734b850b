package com.elvalia.portraitlib.view.portrait.japper

import android.graphics.Color
import android.graphics.drawable.GradientDrawable

/**
 * A linear gradient of hex [colors] at [angle] degrees.
 */
data class PortraitGradient(val colors: ArrayList<String>, val angle: Int) {

    fun colorInts(): IntArray = colors.map(Color::parseColor).toIntArray()

    /** GradientDrawable turns in steps of 45 degrees, counter-clockwise from left to right. */
    fun toDrawable(): GradientDrawable {
        val orientations = listOf(
            GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.Orientation.BL_TR,
            GradientDrawable.Orientation.BOTTOM_TOP, GradientDrawable.Orientation.BR_TL,
            GradientDrawable.Orientation.RIGHT_LEFT, GradientDrawable.Orientation.TR_BL,
            GradientDrawable.Orientation.TOP_BOTTOM, GradientDrawable.Orientation.TL_BR
        )
        return GradientDrawable(orientations[Math.floorMod(angle / 45, 8)], colorInts())
    }
}
