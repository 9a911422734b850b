/*
 * Answers an empty-background result with one immediate success holding an
 * EmptyBackgroundBitmapItem whose bitmap is null.
 */
package com.elvalia.segmentationuilib.views.background.bitmaploader

import com.elvalia.segmentationuilib.Resource
import com.elvalia.segmentationuilib.views.background.backgroundloader.BackgroundLoadResult

import io.reactivex.Observable

/**
 * Responsible from loading empty background.
 */
internal class EmptyBackgroundBitmapLoader : BackgroundBitmapLoader<BackgroundLoadResult.EmptyBackgroundLoadResult> {

    override fun loadBitmap(backgroundLoadResult: BackgroundLoadResult.EmptyBackgroundLoadResult): Observable<Resource<BackgroundBitmapResult>> {
        // The incoming result is not read, so every call yields the same kind of value.
        return Observable.just(Resource.success(BackgroundBitmapResult(BackgroundBitmapItem.EmptyBackgroundBitmapItem(null))))
    }

}
