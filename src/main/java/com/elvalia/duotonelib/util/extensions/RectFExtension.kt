package com.elvalia.duotonelib.util.extensions

import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable

/**
 * Extensions function for Android RectF
 * Returns start point based on Android gradient orientation
 *
 * @param orientation Gradient orientation as GradientDrawable.Orientation
 * @return PointF as start point
 */
fun RectF.getStartPoint(orientation: GradientDrawable.Orientation) = when (orientation) {
    // Start and end are opposite corners or opposite edge midpoints, so the gradient spans the
    // whole rect. right - width() / 2f is the horizontal centre, e.g. left 0, right 100 gives x
    // 50.
    GradientDrawable.Orientation.TOP_BOTTOM -> PointF(right - width() / 2f, top)
    GradientDrawable.Orientation.TR_BL -> PointF(right, top)
    GradientDrawable.Orientation.RIGHT_LEFT -> PointF(right, bottom - height() / 2f)
    GradientDrawable.Orientation.BR_TL -> PointF(right, bottom)
    GradientDrawable.Orientation.BOTTOM_TOP -> PointF(right - width() / 2f, bottom)
    GradientDrawable.Orientation.BL_TR -> PointF(left, bottom)
    GradientDrawable.Orientation.LEFT_RIGHT -> PointF(left, bottom - height() / 2f)
    GradientDrawable.Orientation.TL_BR -> PointF(left, top)
}

/**
 * Extensions function for Android RectF
 * Returns end point based on Android gradient orientation
 *
 * @param orientation Gradient orientation as GradientDrawable.Orientation
 * @return PointF as end point
 */
fun RectF.getEndPoint(orientation: GradientDrawable.Orientation) = when (orientation) {
    // Each end point is the start point mirrored through the rect's centre. For TR_BL on (0, 0,
    // 100, 50), the start is (100, 0) and the end is (0, 50).
    GradientDrawable.Orientation.TOP_BOTTOM -> PointF(right - width() / 2f, bottom)
    GradientDrawable.Orientation.TR_BL -> PointF(left, bottom)
    GradientDrawable.Orientation.RIGHT_LEFT -> PointF(left, bottom - height() / 2f)
    GradientDrawable.Orientation.BR_TL -> PointF(left, top)
    GradientDrawable.Orientation.BOTTOM_TOP -> PointF(right - width() / 2f, top)
    GradientDrawable.Orientation.BL_TR -> PointF(right, top)
    GradientDrawable.Orientation.LEFT_RIGHT -> PointF(right, bottom - height() / 2f)
    GradientDrawable.Orientation.TL_BR -> PointF(right, bottom)
}
