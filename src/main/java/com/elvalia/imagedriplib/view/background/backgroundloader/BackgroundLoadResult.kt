/*
 * Describes how far one background item has loaded as a sealed hierarchy, so callers can read
 * progress and flags without knowing where the item comes from. Asset items depend only on
 * segmentation, remote items on segmentation plus a file download, and empty items report finished
 * at once. Every value is worked out again on each read from the wrapped results, and nothing is
 * cached.
 */
package com.elvalia.imagedriplib.view.background.backgroundloader

import com.elvalia.filebox.core.FileBoxMultiResponse
import com.elvalia.imagedriplib.view.background.japper.BackgroundItem
import com.elvalia.imagedriplib.view.main.segmentation.SegmentationResult

sealed class BackgroundLoadResult(open val backgroundItem: BackgroundItem,
                                  open val segmentationResult: SegmentationResult) {

    abstract val progress: Float

    abstract val isCompleted: Boolean

    abstract val isError: Boolean

    abstract val isLoading: Boolean

    class AssetBackgroundLoadResult(override val backgroundItem: BackgroundItem,
                                    override val segmentationResult: SegmentationResult) : BackgroundLoadResult(backgroundItem, segmentationResult) {

        /**
         * Follows segmentation alone: Running passes its own progress through, Completed counts as
         * 100 and Error drops back to 0.
         */
        override val progress: Float
            get() = when (segmentationResult) {
                is SegmentationResult.Running -> {
                    segmentationResult.progress.toFloat()
                }
                is SegmentationResult.Completed -> {
                    100f
                }
                is SegmentationResult.Error -> {
                    0f
                }
            }

        /**
         * Exactly one of the three flags is true here, since the exhaustive when shows
         * SegmentationResult has just these three states.
         */
        override val isCompleted: Boolean
            get() = segmentationResult is SegmentationResult.Completed

        override val isLoading: Boolean
            get() = segmentationResult is SegmentationResult.Running

        override val isError: Boolean
            get() = segmentationResult is SegmentationResult.Error

    }

    class RemoteBackgroundLoadResult(override val backgroundItem: BackgroundItem,
                                     override val segmentationResult: SegmentationResult,
                                     val fileBoxMultiResponse: FileBoxMultiResponse) : BackgroundLoadResult(backgroundItem, segmentationResult) {

        // Average of segmentation and download progress
        override val progress: Float
            get() {
                val segmentationProgress = when (segmentationResult) {
                    is SegmentationResult.Running -> {
                        segmentationResult.progress.toFloat()
                    }
                    is SegmentationResult.Completed -> {
                        100f
                    }
                    is SegmentationResult.Error -> {
                        0f
                    }
                }

                // The download fraction is scaled to percent and truncated, so 0.456 becomes 45.
                val downloadProgress = when (fileBoxMultiResponse) {
                    is FileBoxMultiResponse.Downloading -> {
                        (fileBoxMultiResponse.progress * 100f).toInt().toFloat()
                    }
                    is FileBoxMultiResponse.Complete -> {
                        100f
                    }
                    is FileBoxMultiResponse.Error -> {
                        0f
                    }
                }

                // Both halves weigh the same: segmentation at 40 with download at 0.456 gives (40
                // + 45) / 2 = 42.5, and an error in either half pulls that half to 0.
                return (segmentationProgress + downloadProgress) / 2
            }

        /**
         * Both parts must finish. The flags can overlap here: a failed download while segmentation
         * is still running makes isLoading and isError both true.
         */
        override val isCompleted: Boolean
            get() = segmentationResult is SegmentationResult.Completed && fileBoxMultiResponse is FileBoxMultiResponse.Complete


        override val isLoading: Boolean
            get() = segmentationResult is SegmentationResult.Running || fileBoxMultiResponse is FileBoxMultiResponse.Downloading

        override val isError: Boolean
            get() = segmentationResult is SegmentationResult.Error || fileBoxMultiResponse is FileBoxMultiResponse.Error

    }

    /**
     * Reports finished no matter what segmentation result it carries.
     */
    class EmptyBackgroundLoadResult(override val backgroundItem: BackgroundItem,
                                    override val segmentationResult: SegmentationResult) : BackgroundLoadResult(backgroundItem, segmentationResult) {

        override val progress: Float
            get() {
                return 100f
            }

        override val isCompleted: Boolean
            get() = true

        override val isError: Boolean
            get() = false

        override val isLoading: Boolean
            get() = false
    }
}
