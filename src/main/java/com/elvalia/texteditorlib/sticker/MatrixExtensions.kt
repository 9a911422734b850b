/*
 * Reads rotation and scale from a Matrix and copies matrices. All of these share one 9-float
 * buffer, which each call overwrites.
 */
package com.elvalia.texteditorlib.sticker

import android.graphics.Matrix
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

private val values = FloatArray(9)

/**
 * Returns degrees rounded to a whole number, from atan2(skewY, scaleX). A 90° rotation gives skewY
 * 1 and scaleX 0, so the result is 90.
 */
val Matrix.rotate
    get() = getValues(values).let { atan2(
        values[Matrix.MSKEW_Y].toDouble(),
        values[Matrix.MSCALE_X].toDouble()
    ).times(180 / Math.PI).roundToInt().toFloat() }

/**
 * Returns the length of the x basis vector. For example, scaleX 3 and skewY 4 give 5.
 */
val Matrix.scale
    get() = getValues(values).let { sqrt(
        values[Matrix.MSCALE_X].pow(2) + values[Matrix.MSKEW_Y].toDouble().pow(2)
    ).toFloat() }

val Matrix.translateY
    get() = getValues(values).let {
        values[Matrix.MTRANS_Y]
    }

fun Matrix.clone(): Matrix {
    getValues(values)
    val newMatrix = Matrix()
    newMatrix.setValues(values)
    return newMatrix
}
