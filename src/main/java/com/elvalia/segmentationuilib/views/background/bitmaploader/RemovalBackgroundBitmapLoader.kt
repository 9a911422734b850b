/*
 * Answers a removal result with one immediate success holding a RemovalBackgroundBitmapItem with a
 * null bitmap. The item type is what lets consumers tell a removal apart from an empty background.
 */
package com.elvalia.segmentationuilib.views.background.bitmaploader

import com.elvalia.segmentationuilib.Resource
import com.elvalia.segmentationuilib.views.background.backgroundloader.BackgroundLoadResult

import io.reactivex.Observable

/**
 * Responsible from removing background.
 */
internal class RemovalBackgroundBitmapLoader : BackgroundBitmapLoader<BackgroundLoadResult.RemoveBackgroundLoadResult> {

    override fun loadBitmap(backgroundLoadResult: BackgroundLoadResult.RemoveBackgroundLoadResult): Observable<Resource<BackgroundBitmapResult>> {
        return Observable.just(Resource.success(BackgroundBitmapResult(BackgroundBitmapItem.RemovalBackgroundBitmapItem(null))))
    }

}
