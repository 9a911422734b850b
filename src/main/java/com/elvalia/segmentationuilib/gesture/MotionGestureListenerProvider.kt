/*
 * Routes one-finger drags in motion mode to a Listener as scroll distances. Scale and rotate
 * detectors are built too, so the factory can hand out all three for this mode, but their callback
 * objects override nothing and call no listener.
 */
package com.elvalia.segmentationuilib.gesture

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector

import com.elvalia.segmentationuilib.util.gesture.RotateGestureDetector

class MotionGestureListenerProvider(context: Context, private val listener: Listener) :
    GestureListenerProvider {

    /**
     * scroll listener of motion.
     */
    private val bitmapScrollListener: GestureDetector.SimpleOnGestureListener =
        object : GestureDetector.SimpleOnGestureListener() {

            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                // distanceX and distanceY are the previous touch position minus the current one,
                // and they are passed on unchanged.
                listener.onMotionScrolled(distanceX, distanceY)
                return true
            }

            // Returning true from onDown lets the detector report the gesture as handled, which a
            // caller needs in order to keep getting the following scroll events.
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

        }

    private val bitmapScaleListener: ScaleGestureDetector.SimpleOnScaleGestureListener =
        object : ScaleGestureDetector.SimpleOnScaleGestureListener() {}

    private val rotateGestureListener: RotateGestureDetector.SimpleOnRotateGestureListener =
        object : RotateGestureDetector.SimpleOnRotateGestureListener() {}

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

    override val rotateGestureDetector: RotateGestureDetector =
        RotateGestureDetector(context, rotateGestureListener)

    interface Listener {

        fun onMotionScrolled(distanceX: Float, distanceY: Float)

    }
}
