/*
 * Handles the no-mask case by completing immediately with one success that carries no bitmap item.
 */
package com.elvalia.doubleexposurelib.bitmaploader

import com.elvalia.android_core.data.Resource
import com.elvalia.doubleexposurelib.maskloader.MaskLoadResult
import io.reactivex.Observable

internal class EmptyMaskBitmapLoader :
    MaskBitmapLoader<MaskLoadResult.EmptyMaskLoadResult> {

    override fun loadBitmap(maskLoadResult: MaskLoadResult.EmptyMaskLoadResult): Observable<Resource<MaskBitmapResult>> {
        // No loading resource comes first here, unlike the asset and remote loaders.
        return Observable.just(Resource.success(MaskBitmapResult(null)))
    }
}
