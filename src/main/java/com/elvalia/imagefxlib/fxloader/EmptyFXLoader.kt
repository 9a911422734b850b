package com.elvalia.imagefxlib.fxloader

import com.elvalia.imagefxlib.japper.FXItem

import io.reactivex.Observable

/**
 * The empty item has nothing to load.
 */
class EmptyFXLoader : FXLoader<FXLoadResult.EmptyFXLoadResult> {

    override fun loadFX(fxItem: FXItem): Observable<FXLoadResult.EmptyFXLoadResult> =
        Observable.just(FXLoadResult.EmptyFXLoadResult(fxItem))
}
