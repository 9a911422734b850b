/*
 * Loads a remote drip by combining the shared segmentation stream with the file download for that
 * drip, emitting a RemoteDripLoadResult for each latest pair of states.
 */
package com.elvalia.imagedriplib.view.drip.driploader

import com.elvalia.filebox.core.FileBoxMultiResponse
import com.elvalia.imagedriplib.view.drip.downloader.DripDataDownloader
import com.elvalia.imagedriplib.view.drip.japper.DripItem
import com.elvalia.imagedriplib.view.main.segmentation.SegmentationLoader
import com.elvalia.imagedriplib.view.main.segmentation.SegmentationResult

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class RemoteDripLoader(
    private val segmentationLoader: SegmentationLoader,
    private val dripDataDownloader: DripDataDownloader
) : DripLoader<DripLoadResult.RemoteDripLoadResult> {

    override fun loadDrip(dripItem: DripItem): Observable<DripLoadResult.RemoteDripLoadResult> {
        // combineLatest emits nothing until both sources have emitted at least once, then emits a
        // new result whenever either one emits. It completes only after both sources complete, and
        // an error from either one ends the stream.
        return Observable.combineLatest<SegmentationResult,
            FileBoxMultiResponse,
            DripLoadResult.RemoteDripLoadResult>(
            segmentationLoader.segmentationResultObservable,
            dripDataDownloader.load(dripItem).toObservable(),
            CombinerFunction(dripItem)
        )
    }

    /**
     * Captures dripItem so that each combined pair becomes a result tagged with the drip being
     * loaded.
     */
    inner class CombinerFunction(val dripItem: DripItem) :
        BiFunction<SegmentationResult, FileBoxMultiResponse, DripLoadResult.RemoteDripLoadResult> {
        override fun apply(
            segmentationResult: SegmentationResult,
            fileBoxResponse: FileBoxMultiResponse
        ): DripLoadResult.RemoteDripLoadResult {
            return DripLoadResult.RemoteDripLoadResult(
                dripItem,
                segmentationResult,
                fileBoxResponse
            )
        }
    }
}
