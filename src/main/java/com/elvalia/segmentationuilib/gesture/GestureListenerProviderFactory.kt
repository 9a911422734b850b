/*
 * Maps each handled SegmentationType to a gesture provider and hands out that provider's
 * detectors. All three providers are built once, when the factory is made, and each takes the same
 * view as its context source and listener.
 */
package com.elvalia.segmentationuilib.gesture

import android.view.GestureDetector
import android.view.ScaleGestureDetector

import com.elvalia.segmentationuilib.SegmentationType
import com.elvalia.segmentationuilib.SegmentationView
import com.elvalia.segmentationuilib.util.gesture.RotateGestureDetector

class GestureListenerProviderFactory(view: SegmentationView) {

    /**
     * The view is cast to every provider's Listener, so a SegmentationView that does not implement
     * all three interfaces fails here with ClassCastException.
     */
    private val gestureDetectorMap: HashMap<SegmentationType, GestureListenerProvider> = hashMapOf(
        Pair(
            SegmentationType.SPIRAL,
            SpiralGestureListenerProvider(
                context = view.context,
                listener = view as SpiralGestureListenerProvider.Listener
            )
        ),
        Pair(
            SegmentationType.BACKGROUND,
            BackgroundGestureListenerProvider(
                context = view.context,
                listener = view as BackgroundGestureListenerProvider.Listener
            )
        ),
        Pair(
            SegmentationType.MOTION,
            MotionGestureListenerProvider(
                context = view.context,
                listener = view as MotionGestureListenerProvider.Listener
            )
        )
    )

    fun getRotateGestureDetector(segmentationType: SegmentationType): RotateGestureDetector {
        // Throws when the type has no entry in the map or when its provider returns a null
        // detector. For example, SegmentationType.MOTION yields the motion provider's rotate
        // detector, which runs only default callbacks.
        return gestureDetectorMap[segmentationType]?.rotateGestureDetector
            ?: throw IllegalStateException("segmentation type is not supported")
    }

    fun getScaleGestureDetector(segmentationType: SegmentationType): ScaleGestureDetector {
        return gestureDetectorMap[segmentationType]?.scaleGestureDetector
            ?: throw IllegalStateException("segmentation type is not supported")
    }

    fun getScrollGestureDetector(segmentationType: SegmentationType): GestureDetector {
        return gestureDetectorMap[segmentationType]?.scrollGestureDetector
            ?: throw IllegalStateException("segmentation type is not supported")
    }
}
