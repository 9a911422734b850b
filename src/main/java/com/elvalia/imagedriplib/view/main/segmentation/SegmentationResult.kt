package com.elvalia.imagedriplib.view.main.segmentation

import android.graphics.Bitmap
import android.graphics.Rect

/**
 * State of the person segmentation of one picture.
 */
sealed class SegmentationResult {

    data class Running(val progress: Float) : SegmentationResult()

    /**
     * [segmentedBitmap] is the person's mask (opaque where the person is), [segmentedBitmapRect]
     * its bounds and [maskFilePath] the PNG it was written to.
     */
    data class Completed(
        val bitmap: Bitmap?,
        val segmentedBitmap: Bitmap?,
        val segmentedBitmapRect: Rect,
        val maskFilePath: String
    ) : SegmentationResult() {

        var editedMaskBitmap: Bitmap? = null
            private set

        fun setEditedMaskBitmap(bitmap: Bitmap?) {
            editedMaskBitmap = bitmap
        }
    }

    data class Error(val throwable: Throwable) : SegmentationResult()
}
