/*
 * Turns touch gestures in spiral mode into move, scale and rotate calls on a Listener that affects
 * the spiral alone. It works like the background provider except that double taps are not handled.
 * Each detector wraps one private callback object, and the owning view must feed it MotionEvents.
 */
package com.elvalia.segmentationuilib.gesture

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector

import com.elvalia.segmentationuilib.util.gesture.RotateGestureDetector

class SpiralGestureListenerProvider(context: Context, private val listener: Listener) :
    GestureListenerProvider {

    /**
     * scroll listener of spiral.
     */
    private val bitmapScrollListener: GestureDetector.SimpleOnGestureListener =
        object : GestureDetector.SimpleOnGestureListener() {

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // distanceX and distanceY follow Android's rule of previous minus current position, so
            // they point against the finger's movement.
            listener.onSpiralScrolled(distanceX, distanceY)
            return true
        }

        // Returning true here keeps the rest of the gesture reaching the detector when the caller
        // returns the detector's onTouchEvent result.
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

    }

    /**
     * Scale listener of spiral.
     */
    private val bitmapScaleListener: ScaleGestureDetector.SimpleOnScaleGestureListener =
        object : ScaleGestureDetector.SimpleOnScaleGestureListener() {

            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // The detector itself is passed, leaving the listener to read values such as
                // scaleFactor from it.
                listener.onSpiralScaled(detector)
                return true
            }

        }

    /**
     * Rotation listener of the view.
     */
    private val rotateGestureListener: RotateGestureDetector.SimpleOnRotateGestureListener =
        object : RotateGestureDetector.SimpleOnRotateGestureListener() {

            override fun onRotate(detector: RotateGestureDetector): Boolean {
                // The sign of the delta is flipped before it reaches the listener, the same
                // inversion the background provider applies.
                listener.onSpiralRotated(-detector.rotationDegreesDelta)
                return true
            }

        }

    /**
     * Scroll detector of the view.
     */
    override val scrollGestureDetector: GestureDetector =
        GestureDetector(context, bitmapScrollListener)

    /**
     * Scale detector of the view.
     */
    override val scaleGestureDetector: ScaleGestureDetector =
        ScaleGestureDetector(context, bitmapScaleListener)

    /**
     * Rotation detector of the view.
     */
    override val rotateGestureDetector: RotateGestureDetector =
        RotateGestureDetector(context, rotateGestureListener)

    interface Listener {

        fun onSpiralRotated(rotationDegrees: Float)

        fun onSpiralScaled(detector: ScaleGestureDetector)

        fun onSpiralScrolled(distanceX: Float, distanceY: Float)

    }
}
