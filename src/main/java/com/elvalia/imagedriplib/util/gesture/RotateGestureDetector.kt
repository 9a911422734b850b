/*
 * Turns two-finger touch events into angle changes. onTouchEvent measures the line from pointer 0
 * to pointer 1, keeps the last angle, and passes each change to the listener's onRotate. A lift, a
 * cancel or a single finger clears the kept angle, so a new pair of fingers starts without a jump.
 */
package com.elvalia.imagedriplib.util.gesture

import android.content.Context
import android.view.MotionEvent

/**
 * Reports how far two fingers turn between touch events, in degrees.
 */
class RotateGestureDetector(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val listener: SimpleOnRotateGestureListener
) {

    /**
     * Change of the fingers' angle since the last event; positive is counter-clockwise on screen.
     */
    var rotationDegreesDelta: Float = 0f
        private set

    private var previousAngle: Float? = null

    fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.pointerCount < 2 || event.actionMasked == MotionEvent.ACTION_POINTER_UP ||
            event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL
        ) {
            previousAngle = null
            return false
        }
        val angle = Math.toDegrees(
            Math.atan2((event.getY(0) - event.getY(1)).toDouble(), (event.getX(1) - event.getX(0)).toDouble())
        ).toFloat()
        val previous = previousAngle
        previousAngle = angle
        if (previous == null) return true
        // Wraps the change into -180..180. For example, previous 170 and angle -170 give (-340 +
        // 540) % 360 - 180 = 20, not -340.
        rotationDegreesDelta = ((angle - previous + 540f) % 360f) - 180f
        return listener.onRotate(this)
    }

    open class SimpleOnRotateGestureListener {
        open fun onRotate(detector: RotateGestureDetector): Boolean = false
    }
}
