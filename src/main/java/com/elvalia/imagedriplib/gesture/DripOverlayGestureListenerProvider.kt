/*
 * Routes drag, pinch and rotate gestures on the drip overlay to the overlay Listener. Three
 * callback objects each forward one kind of gesture, and a detector wraps each of them. The
 * detectors are created once, so the getters always return the same stateful instances. The onDown
 * override returns true so the scroll detector reports the first touch as handled. Rotation deltas
 * are negated before they are passed on.
 */
package com.elvalia.imagedriplib.gesture

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import com.elvalia.imagedriplib.util.gesture.RotateGestureDetector

class DripOverlayGestureListenerProvider(context: Context, private val listener: Listener) :
    GestureListenerProvider {

    interface Listener {
        fun onDripOverlayScrolled(distanceX: Float, distanceY: Float)
        fun onDripOverlayScaled(detector: ScaleGestureDetector)
        fun onDripOverlayRotated(rotationDegrees: Float)
    }

    private val bitmapScrollListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {

            listener.onDripOverlayScrolled(distanceX, distanceY)
            return true
        }

        override fun onDown(e: MotionEvent): Boolean {
            return true
        }
    }

    private val bitmapScaleListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The detector itself is passed, so the listener reads values such as scaleFactor
            // during this call. Returning true makes the next factor relative to this event rather
            // than accumulated.
            listener.onDripOverlayScaled(detector)
            return true
        }
    }

    private val rotateGestureListener = object : RotateGestureDetector.SimpleOnRotateGestureListener() {
        override fun onRotate(detector: RotateGestureDetector): Boolean {
            // A detector delta of -3 degrees reaches the listener as 3.
            listener.onDripOverlayRotated(-detector.rotationDegreesDelta)
            return true
        }
    }

    /**
     * These must stay below the listener properties, because property initializers run top to
     * bottom.
     */
    private val bitmapScrollDetector = GestureDetector(context, bitmapScrollListener)
    private val bitmapScaleDetector = ScaleGestureDetector(context, bitmapScaleListener)
    private val bitmapRotateGestureDetector = RotateGestureDetector(context, rotateGestureListener)

    override fun getRotateGestureDetector(): RotateGestureDetector {
        return bitmapRotateGestureDetector
    }

    override fun getScaleGestureDetector(): ScaleGestureDetector {
        return bitmapScaleDetector
    }

    override fun getScrollGestureDetector(): GestureDetector {
        return bitmapScrollDetector
    }
}
