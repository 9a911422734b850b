package com.elvalia.imagedriplib

import android.view.View
import com.elvalia.imagedriplib.view.main.segmentation.SegmentationResult

/**
 * The progress bar stands until the photo is segmented.
 */
data class SegmentationLoadingViewState(val segmentationResult: SegmentationResult?) {

    fun getSegmentationLoaderProgressBarVisibility(): Int =
        if (segmentationResult is SegmentationResult.Completed) View.GONE else View.VISIBLE

    companion object {
        fun empty() = SegmentationLoadingViewState(segmentationResult = null)
    }
}
