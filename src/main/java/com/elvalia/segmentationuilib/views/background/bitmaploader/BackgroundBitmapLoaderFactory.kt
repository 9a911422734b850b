/*
 * Routes a background load result to the loader for its subtype and returns that loader's stream
 * unchanged. Each loader is created once with the factory and reused for every call. Of the five,
 * only the asset loader takes the context.
 */
package com.elvalia.segmentationuilib.views.background.bitmaploader

import android.content.Context

import com.elvalia.segmentationuilib.Resource
import com.elvalia.segmentationuilib.views.background.backgroundloader.BackgroundLoadResult

import io.reactivex.Observable

/**
 * Responsible for choosing right loader for loading bitmap.
 */
internal class BackgroundBitmapLoaderFactory(val context: Context) {

    private val assetBackgroundBitmapLoader = AssetBackgroundBitmapLoader(context)
    private val remoteBackgroundBitmapLoader = RemoteBackgroundBitmapLoader()
    private val emptyBackgroundBitmapLoader = EmptyBackgroundBitmapLoader()
    private val removalBackgroundBitmapLoader = RemovalBackgroundBitmapLoader()
    private val customBackgroundBitmapLoader = CustomBackgroundBitmapLoader()

    /**
     * The choice of loader is made when load is called, not when the stream is subscribed. With no
     * else branch, any new result subtype needs its own case here.
     */
    fun load(backgroundLoadResult: BackgroundLoadResult?): Observable<Resource<BackgroundBitmapResult>> {
        return when (backgroundLoadResult) {
            is BackgroundLoadResult.AssetBackgroundLoadResult -> {
                assetBackgroundBitmapLoader.loadBitmap(backgroundLoadResult)
            }

            is BackgroundLoadResult.RemoteBackgroundLoadResult -> {
               remoteBackgroundBitmapLoader.loadBitmap(backgroundLoadResult)
            }

            is BackgroundLoadResult.EmptyBackgroundLoadResult -> {
               emptyBackgroundBitmapLoader.loadBitmap(backgroundLoadResult)
            }

            is BackgroundLoadResult.RemoveBackgroundLoadResult -> {
                removalBackgroundBitmapLoader.loadBitmap(backgroundLoadResult)
            }

            is BackgroundLoadResult.CustomBackgroundLoadResult -> {
                customBackgroundBitmapLoader.loadBitmap(backgroundLoadResult)
            }

            null -> {
                // A null result throws at once from load instead of producing an error value
                // inside a returned stream.
                throw IllegalArgumentException("Can not handle this background result. $backgroundLoadResult")
            }
        }
    }

}
