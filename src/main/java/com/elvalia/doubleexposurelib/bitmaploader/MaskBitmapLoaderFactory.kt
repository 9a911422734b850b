/*
 * Routes a mask load result to the loader for its subtype and returns that loader's observable
 * unchanged. One instance of each loader is built with the factory and reused for every call.
 */
package com.elvalia.doubleexposurelib.bitmaploader

import android.content.Context
import com.elvalia.android_core.data.Resource
import com.elvalia.doubleexposurelib.maskloader.MaskLoadResult
import io.reactivex.Observable

internal class MaskBitmapLoaderFactory(context: Context) {

    private val assetMaskBitmapLoader = AssetMaskBitmapLoader(context)

    private val remoteMaskBitmapLoader = RemoteMaskBitmapLoader()

    private val emptyMaskBitmapLoader = EmptyMaskBitmapLoader()

    fun load(maskLoadResult: MaskLoadResult?): Observable<Resource<MaskBitmapResult>> {
        // With no else branch, this expression compiles only because these three subtypes plus
        // null cover every possible value.
        return when (maskLoadResult) {

            is MaskLoadResult.AssetMaskLoadResult -> {
                assetMaskBitmapLoader.loadBitmap(maskLoadResult)
            }
            is MaskLoadResult.RemoteMaskLoadResult -> {
                remoteMaskBitmapLoader.loadBitmap(maskLoadResult)
            }
            is MaskLoadResult.EmptyMaskLoadResult -> {
                emptyMaskBitmapLoader.loadBitmap(maskLoadResult)
            }
            null -> {
                // Thrown synchronously by load itself, before any observable exists, so
                // subscribers never see it as an error emission.
                throw IllegalArgumentException("Can not handle this background result.")
            }
        }
    }
}
