/*
 * Decodes a background image from a local file path found among the result's file responses,
 * matched by the background's URL. The stream emits loading, then one success or error, then
 * completes.
 */
package com.elvalia.segmentationuilib.views.background.bitmaploader

import android.graphics.BitmapFactory

import com.elvalia.segmentationuilib.Resource
import com.elvalia.segmentationuilib.views.background.backgroundloader.BackgroundLoadResult

import io.reactivex.Observable

/**
 * Responsible from loading background for remote server.
 */
internal class RemoteBackgroundBitmapLoader : BackgroundBitmapLoader<BackgroundLoadResult.RemoteBackgroundLoadResult> {

    override fun loadBitmap(backgroundLoadResult: BackgroundLoadResult.RemoteBackgroundLoadResult): Observable<Resource<BackgroundBitmapResult>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading(BackgroundBitmapResult(null)))
            // Maps each record's url to its readable file path; with duplicate urls, the last
            // record wins. This runs outside the try, so a failure here reaches the subscriber as
            // onError after the loading value.
            val backgroundMap = backgroundLoadResult.fileBoxMultiResponse
                .fileBoxResponseList.map {
                    it.record.url to it.record.readableFilePath
                }.toMap()

            var resultThrowable: Throwable? = null
            var backgroundBitmapItem: BackgroundBitmapItem? = null

            try {
                // Errors caught here leave the item null, since it is assigned only after
                // decodeFile returns.
                backgroundBitmapItem = BackgroundBitmapItem.FileLayerBitmapItem(
                    BitmapFactory.decodeFile(
                        backgroundMap
                        [backgroundLoadResult.backgroundItem.backgroundUrl]
                    )
                )
            } catch (exception: Exception) {
                resultThrowable = exception
            }

            if (resultThrowable != null) {
                emitter.onNext(Resource.error(BackgroundBitmapResult(backgroundBitmapItem), resultThrowable))
            } else {
                emitter.onNext(Resource.success(BackgroundBitmapResult(backgroundBitmapItem)))
            }

            emitter.onComplete()
        }
    }

}
