/*
 * Returns the view's top-left corner in window coordinates as a Point.
 */
package com.elvalia.imagefitlib.util.extensions

import android.graphics.Point
import android.view.View

fun View.getPosition(): Point {
    val location = IntArray(2)
    getLocationInWindow(location)
    val x = location[0]
    val y = location[1]
    return Point(x, y)
}
