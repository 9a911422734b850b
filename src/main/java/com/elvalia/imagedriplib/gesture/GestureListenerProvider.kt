/*
 * Declares the three detector getters that each segmentation-specific provider implements and that
 * the factory looks up by type.
 */
package com.elvalia.imagedriplib.gesture

import android.view.GestureDetector
import android.view.ScaleGestureDetector
import com.elvalia.imagedriplib.util.gesture.RotateGestureDetector

/**
 * Provides gesture detectors.
 * */
interface GestureListenerProvider {
    fun getRotateGestureDetector(): RotateGestureDetector
    fun getScaleGestureDetector(): ScaleGestureDetector
    fun getScrollGestureDetector(): GestureDetector
}
