/*
 * Loads a remote background by pairing the shared segmentation stream with the item's download
 * stream, and emits a combined result each time either side reports.
 */
package com.elvalia.imagedriplib.view.background.backgroundloader

import com.elvalia.filebox.core.FileBoxMultiResponse
import com.elvalia.imagedriplib.view.background.downloader.BackgroundsDataDownloader
import com.elvalia.imagedriplib.view.background.japper.BackgroundItem
import com.elvalia.imagedriplib.view.main.segmentation.SegmentationLoader
import com.elvalia.imagedriplib.view.main.segmentation.SegmentationResult
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class RemoteBackgroundLoader(private val segmentationLoader: SegmentationLoader,
                             private val backgroundsDataDownloader: BackgroundsDataDownloader) : BackgroundLoader<BackgroundLoadResult.RemoteBackgroundLoadResult> {


    override fun loadBackground(backgroundItem: BackgroundItem): Observable<BackgroundLoadResult.RemoteBackgroundLoadResult> {
        // combineLatest waits until both sources have emitted once, then pairs each new value with
        // the other source's latest one; an error from either source ends the stream.
        return Observable.combineLatest(
                segmentationLoader.segmentationResultObservable,
                backgroundsDataDownloader.load(backgroundItem).toObservable(),
                CombinerFunction(backgroundItem)
        )
    }

    /**
     * Holds the item so that every combined pair is tagged with the background it belongs to.
     */
    inner class CombinerFunction(val backgroundItem: BackgroundItem) : BiFunction<SegmentationResult, FileBoxMultiResponse, BackgroundLoadResult.RemoteBackgroundLoadResult> {

        override fun apply(segmentationResult: SegmentationResult, fileBoxResponse: FileBoxMultiResponse): BackgroundLoadResult.RemoteBackgroundLoadResult {
            return BackgroundLoadResult.RemoteBackgroundLoadResult(backgroundItem, segmentationResult, fileBoxResponse)
        }
    }
}
