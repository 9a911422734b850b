/*
 * Builds one provider per segmentation type when the factory is constructed, and both providers
 * report back to the same view. Each getter then returns that provider's detector for the
 * requested type.
 */
package com.elvalia.imagedriplib.gesture

import android.view.GestureDetector
import android.view.ScaleGestureDetector
import com.elvalia.imagedriplib.DripOverlayView
import com.elvalia.imagedriplib.DripSegmentationType
import com.elvalia.imagedriplib.util.gesture.RotateGestureDetector

/**
 * Provides gesture detectors for the segmentation type requested.
 * */
class GestureListenerProviderFactory(view: DripOverlayView) {

    /**
     * The view is passed as both listeners, so it must implement both Listener interfaces. The map
     * is filled only once, so repeated lookups return the same detectors with their gesture state.
     */
    private val gestureDetectorMap = hashMapOf<DripSegmentationType, GestureListenerProvider>(
        DripSegmentationType.DRIP_OVERLAY to DripOverlayGestureListenerProvider(view.context, view),
        DripSegmentationType.DRIP_BACKGROUND to BackgroundGestureListenerProvider(view.context, view)
    )

    fun getRotateGestureDetector(segmentationType: DripSegmentationType): RotateGestureDetector {
        // A type without an entry in the map throws IllegalStateException instead of returning
        // null.
        return gestureDetectorMap[segmentationType]?.getRotateGestureDetector() ?: throw IllegalStateException("segmentation type is not supported")
    }

    fun getScaleGestureDetector(segmentationType: DripSegmentationType): ScaleGestureDetector {
        return gestureDetectorMap[segmentationType]?.getScaleGestureDetector() ?: throw IllegalStateException("segmentation type is not supported")
    }

    fun getScrollGestureDetector(segmentationType: DripSegmentationType): GestureDetector {
        return gestureDetectorMap[segmentationType]?.getScrollGestureDetector() ?: throw IllegalStateException("segmentation type is not supported")
    }
}
