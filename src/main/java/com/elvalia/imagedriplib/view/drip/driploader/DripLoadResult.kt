/*
 * Models the combined loading state of a drip. Each subtype pairs the drip item with a
 * segmentation result and reports progress on a 0–100 scale, along with completed, loading and
 * error flags. The remote variant also takes a multi-file download into account, the asset variant
 * depends on segmentation alone, and the empty variant always reports itself as finished.
 */
package com.elvalia.imagedriplib.view.drip.driploader

import com.elvalia.filebox.core.FileBoxMultiResponse
import com.elvalia.imagedriplib.view.drip.japper.DripItem
import com.elvalia.imagedriplib.view.main.segmentation.SegmentationResult

sealed class DripLoadResult(
    open val dripItem: DripItem,
    open val segmentationResult: SegmentationResult
) {
    abstract fun getProgress(): Float

    abstract fun isCompleted(): Boolean

    abstract fun isLoading(): Boolean

    abstract fun isError(): Boolean

    class RemoteDripLoadResult(
        override val dripItem: DripItem,
        override val segmentationResult: SegmentationResult,
        val fileBoxMultiResponse: FileBoxMultiResponse
    ) : DripLoadResult(dripItem, segmentationResult) {
        override fun getProgress(): Float {
            // Running progress is taken as it stands, which puts it on the same 0–100 scale as the
            // 100 used for Completed.
            val segmentationProgress = when (segmentationResult) {
                is SegmentationResult.Running -> segmentationResult.progress
                is SegmentationResult.Completed -> 100f
                is SegmentationResult.Error -> 0f
            }

            // The download progress is a fraction, scaled by 100 and then truncated: 0.457 becomes
            // 45, not 46.
            val downloadingProgress = when (fileBoxMultiResponse) {
                is FileBoxMultiResponse.Downloading -> (fileBoxMultiResponse.progress * 100).toInt().toFloat()
                is FileBoxMultiResponse.Complete -> 100f
                is FileBoxMultiResponse.Error -> (0f)
            }

            // Both sides weigh the same. Segmentation Running at 60 with a download at 0.5 gives
            // (60 + 50) / 2 = 55. An error on either side counts as 0 for that half, so the total
            // can never exceed 50.
            return (segmentationProgress + downloadingProgress) / 2
        }

        /**
         * Both sides must have finished; a completed download with segmentation still running is
         * not complete.
         */
        override fun isCompleted(): Boolean {
            return segmentationResult is SegmentationResult.Completed
                && fileBoxMultiResponse is FileBoxMultiResponse.Complete
        }

        /**
         * This flag and isError can both be true at once, for example when segmentation is still
         * Running but the download has failed.
         */
        override fun isLoading(): Boolean {
            return segmentationResult is SegmentationResult.Running
                || fileBoxMultiResponse is FileBoxMultiResponse.Downloading
        }

        override fun isError(): Boolean {
            return segmentationResult is SegmentationResult.Error
                || fileBoxMultiResponse is FileBoxMultiResponse.Error
        }
    }

    /**
     * Used when no download is involved, so every state follows from segmentation alone.
     */
    class AssetDripLoadResult(
        override val dripItem: DripItem,
        override val segmentationResult: SegmentationResult
    ) : DripLoadResult(dripItem, segmentationResult) {

        override fun getProgress(): Float {
            val segmentationProgress = when (segmentationResult) {
                is SegmentationResult.Running -> segmentationResult.progress
                is SegmentationResult.Completed -> 100f
                is SegmentationResult.Error -> 0f
            }
            return segmentationProgress
        }

        override fun isCompleted(): Boolean {
            return segmentationResult is SegmentationResult.Completed
        }

        override fun isLoading(): Boolean {
            return segmentationResult is SegmentationResult.Running
        }

        override fun isError(): Boolean {
            return segmentationResult is SegmentationResult.Error
        }
    }


    class EmptyDripLoadResult(
        override val dripItem: DripItem,
        override val segmentationResult: SegmentationResult
    ) : DripLoadResult(dripItem, segmentationResult) {
        /**
         * segmentationResult is ignored here: even a Running or Error segmentation reports 100,
         * completed, and neither loading nor in error.
         */
        override fun getProgress(): Float {
            return 100f
        }

        override fun isCompleted(): Boolean {
            return true
        }

        override fun isLoading(): Boolean {
            return false
        }

        override fun isError(): Boolean {
            return false
        }
    }

}
