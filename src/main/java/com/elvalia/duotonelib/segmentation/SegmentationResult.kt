package com.elvalia.duotonelib.segmentation

import android.graphics.Bitmap

/**
 * State of the person segmentation of one picture.
 */
sealed class SegmentationResult {

    data class Running(val progress: Float) : SegmentationResult()

    /**
     * [segmentedBitmap] is the person's mask (opaque where the person is) and [maskFilePath] the
     * PNG it was written to.
     */
    data class Completed(
        val bitmap: Bitmap?,
        val segmentedBitmap: Bitmap?,
        val maskFilePath: String
    ) : SegmentationResult()

    data class Error(val throwable: Throwable) : SegmentationResult()
}
