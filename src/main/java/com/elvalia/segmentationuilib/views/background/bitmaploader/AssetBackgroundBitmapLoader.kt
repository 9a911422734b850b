/*
 * Decodes a bundled asset image into a bitmap on subscription and reports it as a Resource stream:
 * first a loading value with no item, then exactly one success or error value, then completion.
 * The asset path comes from the background item's URL field.
 */
package com.elvalia.segmentationuilib.views.background.bitmaploader

import android.content.Context
import android.graphics.BitmapFactory

import com.elvalia.segmentationuilib.Resource
import com.elvalia.segmentationuilib.views.background.backgroundloader.BackgroundLoadResult

import io.reactivex.Observable

import java.io.InputStream

/**
 * Responsible from loading background bitmap for asset.
 */
internal class AssetBackgroundBitmapLoader(context: Context) : BackgroundBitmapLoader<BackgroundLoadResult.AssetBackgroundLoadResult> {

    private val appContext = context.applicationContext
    private val assets = appContext.assets

    override fun loadBitmap(backgroundLoadResult: BackgroundLoadResult.AssetBackgroundLoadResult): Observable<Resource<BackgroundBitmapResult>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading(BackgroundBitmapResult(null)))

            var stream: InputStream? = null
            var backgroundBitmapItem: BackgroundBitmapItem? = null
            var resultThrowable: Throwable? = null

            try {
                stream = assets.open(backgroundLoadResult.backgroundItem.backgroundUrl?: "")
                // decodeStream returns null for data it cannot decode, so a success value can
                // carry an item whose bitmap is null.
                backgroundBitmapItem = BackgroundBitmapItem.AssetBackgroundBitmapItem(BitmapFactory.decodeStream(stream))
            } catch (exception: Exception) {
                resultThrowable = exception
            } finally {
                // Closing in finally releases the stream whether decoding succeeded or threw.
                stream?.close()
            }

            // The item is assigned only after decoding returns, so any error value carries a null
            // item.
            if (resultThrowable != null) {
                emitter.onNext(Resource.error(BackgroundBitmapResult(backgroundBitmapItem), resultThrowable))
            } else {
                emitter.onNext(Resource.success(BackgroundBitmapResult(backgroundBitmapItem)))
            }

            emitter.onComplete()
        }
    }

}
