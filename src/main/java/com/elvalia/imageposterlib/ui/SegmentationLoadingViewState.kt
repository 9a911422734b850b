/*
 * Wraps the latest segmentation result and answers whether segmentation work is still pending.
 */
package com.elvalia.imageposterlib.ui

import com.elvalia.duotonelib.segmentation.SegmentationResult

internal data class SegmentationLoadingViewState(val segmentationResult: SegmentationResult?) {

    fun isRunning(): Boolean {
        // A null result, a Running result or any other non-Completed result counts as running, so
        // only Completed ends it.
        return segmentationResult === null || segmentationResult !is SegmentationResult.Completed
    }

    fun isSegmentationLoaderRunning(): Boolean {
        return segmentationResult is SegmentationResult.Running
    }

    companion object {
        fun empty() = SegmentationLoadingViewState(segmentationResult = null)
    }
}
