/*
 * Handles the no-background case by emitting a single success with no item and completing. Unlike
 * the other loaders, it skips the loading state.
 */
package com.elvalia.imagedriplib.view.background.bitmaploader

import com.elvalia.imagedriplib.Resource
import com.elvalia.imagedriplib.view.background.backgroundloader.BackgroundLoadResult

import io.reactivex.Observable

internal class EmptyBackgroundBitmapLoader :
    BackgroundBitmapLoader<BackgroundLoadResult.EmptyBackgroundLoadResult> {

    override fun loadBitmap(backgroundLoadResult: BackgroundLoadResult.EmptyBackgroundLoadResult): Observable<Resource<BackgroundBitmapResult>> {
        return Observable.just(Resource.success(BackgroundBitmapResult(null)))
    }
}
