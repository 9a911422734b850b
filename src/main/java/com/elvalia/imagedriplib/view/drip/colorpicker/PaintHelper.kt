/*
 * Maps an angle in degrees to the GradientDrawable orientation a gradient should run along.
 */
package com.elvalia.imagedriplib.view.drip.colorpicker

import android.graphics.drawable.GradientDrawable

object PaintHelper {

    fun getGradientOrientation(angle: Int): GradientDrawable.Orientation {
        // Only the exact values 0, 45, 90, 135, 180, 225 and 270 are matched; any other value,
        // such as 315, -45 or 360, falls back to TL_BR.
        return when (angle) {
            45 -> GradientDrawable.Orientation.TR_BL
            90 -> GradientDrawable.Orientation.RIGHT_LEFT
            135 -> GradientDrawable.Orientation.BR_TL
            180 -> GradientDrawable.Orientation.BOTTOM_TOP
            225 -> GradientDrawable.Orientation.BL_TR
            270 -> GradientDrawable.Orientation.LEFT_RIGHT
            0 -> GradientDrawable.Orientation.TOP_BOTTOM
            else -> GradientDrawable.Orientation.TL_BR
        }
    }
}
