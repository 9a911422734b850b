/*
 * Routes a drip load result to the loader for its kind and returns that loader's Observable.
 */
package com.elvalia.imagedriplib.view.drip.bitmaploader

import android.content.Context
import com.elvalia.imagedriplib.Resource
import com.elvalia.imagedriplib.view.drip.driploader.DripLoadResult
import io.reactivex.Observable

class DripBitmapLoaderFactory(val context: Context) {

    /**
     * One loader of each kind is created with the factory and reused for every load call.
     */
    private val assetDripBitmapLoader = AssetDripBitmapLoader(context)
    private val remoteDripBitmapLoader = RemoteDripBitmapLoader(context)
    private val emptyDripBitmapLoader = EmptyDripBitmapLoader()

    fun load(
        dripLoadResult: DripLoadResult?
    ): Observable<Resource<DripBitmapResult>> {
        return when (dripLoadResult) {
            is DripLoadResult.AssetDripLoadResult -> {
                assetDripBitmapLoader.loadBitmap(dripLoadResult)
            }
            is DripLoadResult.RemoteDripLoadResult -> {
                remoteDripBitmapLoader.loadBitmap(dripLoadResult)
            }
            is DripLoadResult.EmptyDripLoadResult -> {
                emptyDripBitmapLoader.loadBitmap(dripLoadResult)
            }
            // A null result throws at call time, before any Observable exists, so subscribers
            // never see this failure as an error emission.
            null -> throw IllegalArgumentException("Can not handle this background result. $dripLoadResult")
        }
    }
}
