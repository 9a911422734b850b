/*
 * Wraps a caller-supplied bitmap as a custom background item and emits it as a single success,
 * with no loading value and no decoding.
 */
package com.elvalia.segmentationuilib.views.background.bitmaploader

import com.elvalia.segmentationuilib.Resource
import com.elvalia.segmentationuilib.views.background.backgroundloader.BackgroundLoadResult

import io.reactivex.Observable

/**
 * Responsible from loading custom background bitmap loader.
 */
internal class CustomBackgroundBitmapLoader : BackgroundBitmapLoader<BackgroundLoadResult.CustomBackgroundLoadResult> {

    override fun loadBitmap(backgroundLoadResult: BackgroundLoadResult.CustomBackgroundLoadResult): Observable<Resource<BackgroundBitmapResult>> {
        // The bitmap is passed through as it is, so a null customBitmap yields a success whose
        // item has no bitmap.
        return Observable.just(Resource.success(BackgroundBitmapResult(BackgroundBitmapItem.CustomBackgroundBitmapItem(backgroundLoadResult.backgroundItem.customBitmap))))
    }

}
