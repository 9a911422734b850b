/*
 * Moves a bitmap by a drag delta while pulling it into alignment with a border rectangle. Each
 * translateMatrix call maps the original bitmap bounds through the current matrix, picks the X and
 * Y offsets independently, and post-translates the matrix in place. Only center alignment counts
 * as a snap, and the X and Y listeners are told when that state changes between calls.
 */
package com.elvalia.imagefitlib.util.helper

import android.graphics.Matrix
import android.graphics.RectF

/**
 * The threshold is in the same units as the rects, and the tests are strict, so a gap of exactly
 * threshold does not snap.
 */
class BitmapSnapHelper(private val threshold: Int) {

    private var translateX = 0f
    private var translateY = 0f

    private var isSnappedX = false
    private var isSnappedY = false

    private var onSnapXListener: ((Boolean) -> Unit)? = null
    private var onSnapYListener: ((Boolean) -> Unit)? = null

    private var bitmapRect = RectF()

    /**
     * Translates the matrix by the given diff, snapping the bitmap's center or edges
     * to the border's when they come within the threshold.
     */
    fun translateMatrix(
        originalBitmapRect:RectF,
        matrix: Matrix,
        borderRect: RectF,
        diffX: Float,
        diffY: Float
    ) {

        matrix.mapRect(bitmapRect, originalBitmapRect)
        var isSnappedInXAxis = false
        var isSnappedInYAxis = false

        // Center beats the left edge, which beats the right edge. For example, with threshold 10,
        // border centerX 200, bitmap centerX 195 and diffX 3, the new center 198 lies within (190,
        // 210), so translateX becomes 5 and diffX is dropped. Once centered, any later diffX under
        // the threshold yields zero movement.
        if (bitmapRect.centerX() + diffX < borderRect.centerX() + threshold &&
                bitmapRect.centerX() + diffX > borderRect.centerX() - threshold) {
            translateX = borderRect.centerX() - bitmapRect.centerX()
            isSnappedInXAxis = true
        } else if (bitmapRect.left + diffX < borderRect.left + threshold && bitmapRect.left + diffX > borderRect.left - threshold) {
            translateX = borderRect.left - bitmapRect.left
        } else if (bitmapRect.right + diffX < borderRect.right + threshold && bitmapRect.right + diffX > borderRect.right - threshold) {
            translateX = borderRect.right - bitmapRect.right
        } else {
            translateX = diffX
        }

        if (bitmapRect.centerY() + diffY < borderRect.centerY() + threshold &&
                bitmapRect.centerY() + diffY > borderRect.centerY() - threshold) {
            translateY = borderRect.centerY() - bitmapRect.centerY()
            isSnappedInYAxis = true
        } else if (
                bitmapRect.top + diffY < borderRect.top + threshold &&
                bitmapRect.top + diffY > borderRect.top - threshold) {
            translateY = borderRect.top - bitmapRect.top
        } else if (bitmapRect.bottom + diffY < borderRect.bottom + threshold && bitmapRect.bottom + diffY > borderRect.bottom - threshold) {
            translateY = borderRect.bottom - bitmapRect.bottom
        } else {
            translateY = diffY
        }

        // Listeners fire only when the center-snap state changes, not on every call, and edge
        // snaps never notify.
        if (isSnappedInXAxis != isSnappedX) {
            onSnapXListener?.invoke(isSnappedInXAxis)
        }
        if (isSnappedInYAxis != isSnappedY) {
            onSnapYListener?.invoke(isSnappedInYAxis)
        }
        isSnappedX = isSnappedInXAxis
        isSnappedY = isSnappedInYAxis

        matrix.postTranslate(translateX, translateY)
    }

    fun onSnapXListener(onSnapXListener: (Boolean) -> Unit) {
        this.onSnapXListener = onSnapXListener
    }

    fun onSnapYListener(onSnapYListener: (Boolean) -> Unit) {
        this.onSnapYListener = onSnapYListener
    }
}
