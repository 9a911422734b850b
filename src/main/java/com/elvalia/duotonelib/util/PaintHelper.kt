package com.elvalia.duotonelib.util

import android.graphics.drawable.GradientDrawable

object PaintHelper {

    /**
     * Get gradient orientation from given angle
     *
     * @param angle Angle as degree
     * @return Gradient orientation
     */
    fun getGradientOrientation(angle: Int) = when (angle) {
        // Only multiples of 45 from 0 to 270 are mapped. Any other value, including 315, 360 or a
        // negative angle, falls back to TL_BR.
        0 -> GradientDrawable.Orientation.TOP_BOTTOM
        45 -> GradientDrawable.Orientation.TR_BL
        90 -> GradientDrawable.Orientation.RIGHT_LEFT
        135 -> GradientDrawable.Orientation.BR_TL
        180 -> GradientDrawable.Orientation.BOTTOM_TOP
        225 -> GradientDrawable.Orientation.BL_TR
        270 -> GradientDrawable.Orientation.LEFT_RIGHT
        else -> GradientDrawable.Orientation.TL_BR
    }
}
