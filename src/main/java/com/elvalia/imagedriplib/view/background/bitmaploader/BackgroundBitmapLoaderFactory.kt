/*
 * Routes a background load result to the loader matching its subtype and returns that loader's
 * stream. One loader of each kind is built with the factory and reused on every call. A null
 * result throws IllegalArgumentException as soon as load is called, not inside a stream, so
 * callers see it before subscribing.
 */
package com.elvalia.imagedriplib.view.background.bitmaploader

import android.content.Context

import com.elvalia.imagedriplib.Resource
import com.elvalia.imagedriplib.view.background.backgroundloader.BackgroundLoadResult

import io.reactivex.Observable

internal class BackgroundBitmapLoaderFactory(val context: Context) {

    private val assetBackgroundBitmapLoader = AssetBackgroundBitmapLoader(context)
    private val remoteBackgroundBitmapLoader = RemoteBackgroundBitmapLoader(context)
    private val emptyBackgroundBitmapLoader = EmptyBackgroundBitmapLoader()

    fun load(backgroundLoadResult: BackgroundLoadResult?): Observable<Resource<BackgroundBitmapResult>> {
        // With no else branch, this when must cover every subtype plus null. A new result subtype
        // therefore needs a new branch here.
        return when (backgroundLoadResult) {
            is BackgroundLoadResult.AssetBackgroundLoadResult -> assetBackgroundBitmapLoader.loadBitmap(
                backgroundLoadResult
            )
            is BackgroundLoadResult.RemoteBackgroundLoadResult -> remoteBackgroundBitmapLoader.loadBitmap(
                backgroundLoadResult
            )
            is BackgroundLoadResult.EmptyBackgroundLoadResult -> emptyBackgroundBitmapLoader.loadBitmap(
                backgroundLoadResult
            )
            null -> throw IllegalArgumentException("Can not handle this background result. $backgroundLoadResult")
        }
    }
}
