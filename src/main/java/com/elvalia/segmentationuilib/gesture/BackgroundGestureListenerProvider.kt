/*
 * Turns touch gestures on the background into calls on a Listener that moves all layers together.
 * Three detectors are built when the provider is made, each wrapping one private callback object,
 * and they are exposed through GestureListenerProvider. The owning view feeds them MotionEvents,
 * and they call the scroll, scale, rotate or double-tap method on the listener.
 */
package com.elvalia.segmentationuilib.gesture

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector

import com.elvalia.segmentationuilib.util.gesture.RotateGestureDetector

class BackgroundGestureListenerProvider(context: Context, private val listener: Listener) :
    GestureListenerProvider {

    /**
     * scroll listener of background.
     */
    private val bitmapScrollListener: GestureDetector.SimpleOnGestureListener =
        object : GestureDetector.SimpleOnGestureListener() {

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // Android reports distance as the previous position minus the current one, so a finger
            // moving right gives a negative distanceX, which is passed on unchanged.
            listener.onAllLayersScrolled(distanceX, distanceY)
            return true
        }

        // Returning true for the down event makes the detector report the gesture as handled, so a
        // caller that returns that value keeps receiving the later moves.
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        // The detector delivers double taps here because SimpleOnGestureListener also implements
        // OnDoubleTapListener.
        override fun onDoubleTap(e: MotionEvent): Boolean {
            listener.onDoubleTap()
            return true
        }

    }

    private val bitmapScaleListener: ScaleGestureDetector.SimpleOnScaleGestureListener =
        object : ScaleGestureDetector.SimpleOnScaleGestureListener() {

            override fun onScale(detector: ScaleGestureDetector): Boolean {
                listener.onAllLayersScaled(detector)
                return true
            }

        }

    private val rotateGestureListener: RotateGestureDetector.SimpleOnRotateGestureListener =
        object : RotateGestureDetector.SimpleOnRotateGestureListener() {

            override fun onRotate(detector: RotateGestureDetector): Boolean {
                // The sign of the rotation delta is flipped before it reaches the listener.
                listener.onAllLayersRotated(-detector.rotationDegreesDelta)
                return true
            }

        }

    /**
     * Scroll detector of the view.
     */
    override val scrollGestureDetector: GestureDetector = GestureDetector(context, bitmapScrollListener)

    /**
     * Scale detector of the view.
     */
    override val scaleGestureDetector: ScaleGestureDetector = ScaleGestureDetector(context, bitmapScaleListener)

    override val rotateGestureDetector: RotateGestureDetector = RotateGestureDetector(context, rotateGestureListener)

    interface Listener {

        fun onAllLayersRotated(rotationDegrees: Float)

        fun onAllLayersScaled(detector: ScaleGestureDetector)

        fun onAllLayersScrolled(distanceX: Float, distanceY: Float)

        fun onDoubleTap()
    }
}
