/*
 * Forwards scroll, pinch and rotation callbacks from three detectors to the Listener's all-layers
 * methods. Each detector is built once from its own callback object, and the provider getters
 * return that same instance. A caller that feeds every touch event to it therefore keeps one
 * gesture state running across events. The rotation delta has its sign flipped before it reaches
 * the listener.
 */
package com.elvalia.imagedriplib.gesture

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import com.elvalia.imagedriplib.util.gesture.RotateGestureDetector

class BackgroundGestureListenerProvider(context: Context, private val listener: Listener) :
    GestureListenerProvider {

    interface Listener {
        fun onAllLayersScrolled(distanceX: Float, distanceY: Float)
        fun onAllLayersScaled(detector: ScaleGestureDetector)
        fun onAllLayersRotated(rotationDegrees: Float)
    }

    private val bitmapScrollListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {

            // The distances are the change since the last scroll callback, taken as the previous
            // position minus the current one, so a drag from x 100 to 130 arrives as -30.
            listener.onAllLayersScrolled(distanceX, distanceY)
            return true
        }

        override fun onDown(e: MotionEvent): Boolean {
            // Returning true marks the down event as handled, so a caller that passes on this
            // result keeps receiving the rest of the gesture.
            return true
        }
    }

    private val bitmapScaleListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            listener.onAllLayersScaled(detector)
            return true
        }
    }

    private val rotateGestureListener = object : RotateGestureDetector.SimpleOnRotateGestureListener() {
        override fun onRotate(detector: RotateGestureDetector): Boolean {
            // A delta of 5 degrees reaches the listener as -5.
            listener.onAllLayersRotated(-detector.rotationDegreesDelta)
            return true
        }
    }

    /**
     * These come after the callback objects because Kotlin runs property initializers in order,
     * and declaring them earlier would pass null listeners.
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
