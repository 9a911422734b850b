/*
 * Holds a slider offset and the scale factor relative to the previous report.
 */
package com.elvalia.imagefitlib.bottomcontroller.border

data class BorderScaleData(
    val scaleValue: Int,
    val scaleDiff: Float
)
