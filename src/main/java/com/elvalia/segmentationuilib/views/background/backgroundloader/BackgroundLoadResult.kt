/*
 * Models the combined loading state of a background choice: each subclass pairs the chosen
 * background item with the current segmentation result and answers progress, completion, loading
 * and error queries from them. Only the remote variant also tracks a file download, so its answers
 * blend both sources, while the asset, empty, remove and custom variants derive every answer from
 * segmentation alone. Callers can treat all variants alike through the four abstract queries.
 */
package com.elvalia.segmentationuilib.views.background.backgroundloader

import com.elvalia.filebox.core.FileBoxMultiResponse
import com.elvalia.segmentationuilib.views.background.japper.BackgroundItem
import com.elvalia.segmentationuilib.views.main.segmentation.SegmentationResult

sealed class BackgroundLoadResult(
    open val backgroundItem: BackgroundItem,
    open val segmentationResult: SegmentationResult
) {

    /**
     * Result for a background that must be downloaded; its fields are immutable, so a new instance
     * is needed for each change in either the segmentation result or the download response.
     */
    class RemoteBackgroundLoadResult(
        override val backgroundItem: BackgroundItem,
        override val segmentationResult: SegmentationResult,
        val fileBoxMultiResponse: FileBoxMultiResponse
    ) : BackgroundLoadResult(
        backgroundItem = backgroundItem,
        segmentationResult = segmentationResult
    ) {

        /**
         * Averages segmentation and download progress on a 0 to 100 scale. Example: segmentation
         * Running at 40 and a download progress of 0.537 scaled to 53.7 and truncated to 53 give
         * (40 + 53) / 2 = 46.5. An error on either side contributes 0, so a finished segmentation
         * with a failed download reports 50.
         */
        override fun getProgress(): Float {
            val segmentationCompleteProgress = when (segmentationResult) {
                is SegmentationResult.Running -> segmentationResult.progress
                is SegmentationResult.Completed -> 100F
                is SegmentationResult.Error -> 0F
            }

            // Download progress is multiplied by 100 and truncated toward zero by toInt, so only
            // whole percentages reach the average.
            val downloadCompleteProgress = when (fileBoxMultiResponse) {
                is FileBoxMultiResponse.Downloading -> {
                    (fileBoxMultiResponse.progress * 100F).toInt().toFloat()

                }
                is FileBoxMultiResponse.Complete -> 100F
                is FileBoxMultiResponse.Error -> 0F
            }

            return ((segmentationCompleteProgress + downloadCompleteProgress) / 2)
        }

        /**
         * Completed only when both sides have finished; one finished side alone is not enough.
         */
        override fun isCompleted(): Boolean {
            return (segmentationResult is SegmentationResult.Completed) && (fileBoxMultiResponse is FileBoxMultiResponse.Complete)
        }

        /**
         * True while either side is still running, so it can be true together with isError, for
         * example when segmentation is running and the download has failed.
         */
        override fun isLoading(): Boolean {
            return (segmentationResult is SegmentationResult.Running) || (fileBoxMultiResponse is FileBoxMultiResponse.Downloading)
        }

        /**
         * Either failure marks the whole result as failed, even if the other side is still running
         * or already done.
         */
        override fun isError(): Boolean {
            return (segmentationResult is SegmentationResult.Error) || (fileBoxMultiResponse is FileBoxMultiResponse.Error)
        }
    }

    /**
     * Nothing is downloaded here, so progress and state come straight from the segmentation
     * result, with Completed mapped to 100 and Error to 0.
     */
    class AssetBackgroundLoadResult(
        override val backgroundItem: BackgroundItem,
        override val segmentationResult: SegmentationResult
    ) : BackgroundLoadResult(
        backgroundItem = backgroundItem,
        segmentationResult = segmentationResult
    ) {

        override fun getProgress(): Float {
            return when (segmentationResult) {
                is SegmentationResult.Running -> segmentationResult.progress
                is SegmentationResult.Completed -> 100F
                is SegmentationResult.Error -> 0F
            }
        }

        override fun isCompleted(): Boolean {
            return (segmentationResult is SegmentationResult.Completed)
        }

        override fun isLoading(): Boolean {
            return (segmentationResult is SegmentationResult.Running)
        }

        override fun isError(): Boolean {
            return (segmentationResult is SegmentationResult.Error)
        }
    }

    /**
     * Answers every query from the segmentation result exactly as the asset variant does.
     */
    class EmptyBackgroundLoadResult(
        override val backgroundItem: BackgroundItem,
        override val segmentationResult: SegmentationResult
    ) : BackgroundLoadResult(
        backgroundItem = backgroundItem,
        segmentationResult = segmentationResult
    ) {
        override fun getProgress(): Float {
            return when (segmentationResult) {
                is SegmentationResult.Running -> segmentationResult.progress
                is SegmentationResult.Completed -> 100F
                is SegmentationResult.Error -> 0F
            }
        }

        override fun isCompleted(): Boolean {
            return (segmentationResult is SegmentationResult.Completed)
        }

        override fun isLoading(): Boolean {
            return (segmentationResult is SegmentationResult.Running)
        }

        override fun isError(): Boolean {
            return (segmentationResult is SegmentationResult.Error)
        }
    }

    /**
     * Depends on the segmentation result only; no download state is held.
     */
    class RemoveBackgroundLoadResult(
        override val backgroundItem: BackgroundItem,
        override val segmentationResult: SegmentationResult
    ) : BackgroundLoadResult(
        backgroundItem = backgroundItem,
        segmentationResult = segmentationResult
    ) {

        override fun getProgress(): Float {
            return when (segmentationResult) {
                is SegmentationResult.Running -> segmentationResult.progress
                is SegmentationResult.Completed -> 100F
                is SegmentationResult.Error -> 0F
            }
        }

        override fun isCompleted(): Boolean {
            return (segmentationResult is SegmentationResult.Completed)
        }

        override fun isLoading(): Boolean {
            return (segmentationResult is SegmentationResult.Running)
        }

        override fun isError(): Boolean {
            return (segmentationResult is SegmentationResult.Error)
        }
    }

    /**
     * As in the other non-remote variants, progress is the segmentation progress itself rather
     * than an average.
     */
    class CustomBackgroundLoadResult(
        override val backgroundItem: BackgroundItem,
        override val segmentationResult: SegmentationResult
    ) : BackgroundLoadResult(
        backgroundItem = backgroundItem,
        segmentationResult = segmentationResult
    ) {

        override fun getProgress(): Float {
            return when (segmentationResult) {
                is SegmentationResult.Running -> segmentationResult.progress
                is SegmentationResult.Completed -> 100F
                is SegmentationResult.Error -> 0F
            }
        }

        override fun isCompleted(): Boolean {
            return (segmentationResult is SegmentationResult.Completed)
        }

        override fun isLoading(): Boolean {
            return (segmentationResult is SegmentationResult.Running)
        }

        override fun isError(): Boolean {
            return (segmentationResult is SegmentationResult.Error)
        }
    }

    /**
     * Progress is on a 0 to 100 scale in every subclass, since completion maps to 100F.
     */
    abstract fun getProgress(): Float
    abstract fun isCompleted(): Boolean
    abstract fun isLoading(): Boolean
    abstract fun isError(): Boolean
}
