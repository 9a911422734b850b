/*
 * Exposes the scroll, scale and rotate detectors of one segmentation mode, and a null detector
 * makes the factory's matching getter throw.
 */
package com.elvalia.segmentationuilib.gesture

import android.view.GestureDetector
import android.view.ScaleGestureDetector

import com.elvalia.segmentationuilib.util.gesture.RotateGestureDetector

interface GestureListenerProvider {

    val scrollGestureDetector: GestureDetector?

    val scaleGestureDetector: ScaleGestureDetector?

    val rotateGestureDetector: RotateGestureDetector?
}
