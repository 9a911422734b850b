/*
 * Reads and copies Matrix contents through one nine-entry FloatArray that every call here shares.
 */
package com.elvalia.android_core.extensions

import android.graphics.Matrix

private val values = FloatArray(9)

val Matrix.scaleX: Float
    get() {
        getValues(values)
        return values[Matrix.MSCALE_X]
    }

/***
 * Clones matrices
 */
fun Matrix.clone(): Matrix {
    getValues(values)
    return Matrix().apply {
        setValues(values)
    }
}
