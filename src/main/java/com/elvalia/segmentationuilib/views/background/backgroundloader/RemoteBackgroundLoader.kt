/*
 * Produces load results for downloadable backgrounds by joining the segmentation progress stream
 * with the download stream for one item. Each pairing of latest values is wrapped by the combiner
 * into a new remote result.
 */
package com.elvalia.segmentationuilib.views.background.backgroundloader

import com.elvalia.filebox.core.FileBoxMultiResponse
import com.elvalia.segmentationuilib.views.background.downloader.BackgroundsDataDownloader
import com.elvalia.segmentationuilib.views.background.japper.BackgroundItem
import com.elvalia.segmentationuilib.views.main.segmentation.SegmentationLoader
import com.elvalia.segmentationuilib.views.main.segmentation.SegmentationResult

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class RemoteBackgroundLoader(
    private val segmentationLoader: SegmentationLoader,
    private val backgroundsDataDownloader: BackgroundsDataDownloader
) : BackgroundLoader<BackgroundLoadResult.RemoteBackgroundLoadResult> {

    /**
     * Load background image.
     */
    override fun loadBackground(backgroundItem: BackgroundItem): Observable<BackgroundLoadResult.RemoteBackgroundLoadResult> {
        // combineLatest emits nothing until both sources have emitted once, then emits again on
        // every later emission from either, pairing it with the other source's latest value.
        return Observable.combineLatest(
            segmentationLoader.getSegmentationResultObservable(),
            backgroundsDataDownloader.load(backgroundItem).toObservable(),
            CombinerFunction(backgroundItem)
        )
    }

    /**
     * Binds the item so every combined pair is tagged with the background it belongs to; it reads
     * no state of the enclosing loader.
     */
    inner class CombinerFunction(val backgroundItem: BackgroundItem) :
        BiFunction<SegmentationResult, FileBoxMultiResponse, BackgroundLoadResult.RemoteBackgroundLoadResult> {
        override fun apply(
            segmentationResult: SegmentationResult,
            fileBoxResponse: FileBoxMultiResponse
        ): BackgroundLoadResult.RemoteBackgroundLoadResult {
            return BackgroundLoadResult.RemoteBackgroundLoadResult(
                backgroundItem = backgroundItem,
                segmentationResult = segmentationResult,
                fileBoxMultiResponse = fileBoxResponse
            )
        }
    }
}
