/*
 * Turns an asset-backed background result into a decoded bitmap, delivered as an Observable of
 * Resource states. Each subscription first emits a loading state with no item. It then opens the
 * asset named by the background item's URL and decodes it. Finally it emits either success with
 * the bitmap item or error with the caught exception, then completes. The stream is closed in the
 * finally block whenever it was opened.
 */
package com.elvalia.imagedriplib.view.background.bitmaploader

import android.content.Context
import android.graphics.BitmapFactory

import com.elvalia.imagedriplib.Resource
import com.elvalia.imagedriplib.view.background.backgroundloader.BackgroundLoadResult

import io.reactivex.Observable

import java.io.InputStream

internal class AssetBackgroundBitmapLoader(context: Context) :
    BackgroundBitmapLoader<BackgroundLoadResult.AssetBackgroundLoadResult> {

    private val appContext = context.applicationContext
    private val assets = appContext.assets

    override fun loadBitmap(backgroundLoadResult: BackgroundLoadResult.AssetBackgroundLoadResult): Observable<Resource<BackgroundBitmapResult>> {
        return Observable.create<Resource<BackgroundBitmapResult>> {
            it.onNext(Resource.loading(BackgroundBitmapResult(null)))

            var backgroundCachedBitmapItem: BackgroundBitmapItem? = null
            var exception: Throwable? = null
            var inputStream: InputStream? = null

            try {
                // A null URL becomes an empty asset name, so the open call still runs and any
                // failure is caught below.
                val backgroundUrl = backgroundLoadResult.backgroundItem.backgroundUrl ?: ""
                inputStream = assets.open(backgroundUrl)

                // decodeStream returns null for data it cannot decode rather than throwing, so
                // success can carry a null bitmap.
                backgroundCachedBitmapItem =
                    BackgroundBitmapItem.AssetBackgroundBitmapItem(BitmapFactory.decodeStream(inputStream))
            } catch (throwable: Exception) {
                exception = throwable
            } finally {
                inputStream?.close()
            }

            // The item is assigned as the last step of the try, so on error it is still null here.
            if (exception != null) {
                it.onNext(
                    Resource.error(
                        BackgroundBitmapResult(
                            backgroundCachedBitmapItem
                        ), exception
                    )
                )
            } else {
                it.onNext(
                    Resource.success(
                        BackgroundBitmapResult(
                            backgroundCachedBitmapItem
                        )
                    )
                )
            }

            it.onComplete()
        }
    }
}
