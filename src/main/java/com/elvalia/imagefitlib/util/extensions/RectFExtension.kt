/*
 * Gives the two endpoints of a gradient line across a RectF for each GradientDrawable.Orientation.
 * The start lies on the side the orientation names first, and the end lies on the opposite side.
 * Diagonal orientations use corners, and straight ones use edge midpoints, since right - width() /
 * 2 is the horizontal center and bottom - height() / 2 is the vertical center.
 */
package com.elvalia.imagefitlib.util.extensions

import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable

fun RectF.getStartPoint(orientation: GradientDrawable.Orientation) = when (orientation) {
    GradientDrawable.Orientation.TOP_BOTTOM -> PointF(right - width() / 2, top.toFloat())
    GradientDrawable.Orientation.TR_BL -> PointF(right.toFloat(), top.toFloat())
    GradientDrawable.Orientation.RIGHT_LEFT -> PointF(right.toFloat(), bottom - height() / 2)
    GradientDrawable.Orientation.BR_TL -> PointF(right.toFloat(), bottom.toFloat())
    GradientDrawable.Orientation.BOTTOM_TOP -> PointF(right - width() / 2, bottom.toFloat())
    GradientDrawable.Orientation.BL_TR -> PointF(left.toFloat(), bottom.toFloat())
    GradientDrawable.Orientation.LEFT_RIGHT -> PointF(left.toFloat(), bottom - height() / 2)
    GradientDrawable.Orientation.TL_BR -> PointF(left.toFloat(), top.toFloat())
}

/**
 * Mirrors getStartPoint: for rect (0, 0, 100, 50), TOP_BOTTOM runs from (50, 0) to (50, 50), while
 * TR_BL runs from (100, 0) to (0, 50).
 */
fun RectF.getEndPoint(orientation: GradientDrawable.Orientation) = when (orientation) {
    GradientDrawable.Orientation.TOP_BOTTOM -> PointF(right - width() / 2, bottom.toFloat())
    GradientDrawable.Orientation.TR_BL -> PointF(left.toFloat(), bottom.toFloat())
    GradientDrawable.Orientation.RIGHT_LEFT -> PointF(left.toFloat(), bottom - height() / 2)
    GradientDrawable.Orientation.BR_TL -> PointF(left.toFloat(), top.toFloat())
    GradientDrawable.Orientation.BOTTOM_TOP -> PointF(right - width() / 2, top.toFloat())
    GradientDrawable.Orientation.BL_TR -> PointF(right.toFloat(), top.toFloat())
    GradientDrawable.Orientation.LEFT_RIGHT -> PointF(right.toFloat(), bottom - height() / 2)
    GradientDrawable.Orientation.TL_BR -> PointF(right.toFloat(), bottom.toFloat())
}
