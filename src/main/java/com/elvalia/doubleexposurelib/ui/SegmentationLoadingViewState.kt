package com.elvalia.doubleexposurelib.ui

import com.elvalia.segmentationuilib.views.main.segmentation.SegmentationResult

data class SegmentationLoadingViewState(val segmentationResult: SegmentationResult?) {

    fun isRunning(): Boolean {
        // Null and every result other than Completed count as running.
        return segmentationResult === null || segmentationResult !is SegmentationResult.Completed
    }

    companion object {
        fun empty() = SegmentationLoadingViewState(segmentationResult = null)
    }
}
