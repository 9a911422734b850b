package com.elvalia.imagefxlib.fxloader

import com.elvalia.imagefxlib.japper.FXItem

import io.reactivex.Observable

/**
 * Asset FX are in the app already.
 */
class AssetFXLoader : FXLoader<FXLoadResult.AssetFXLoadResult> {

    override fun loadFX(fxItem: FXItem): Observable<FXLoadResult.AssetFXLoadResult> =
        Observable.just(FXLoadResult.AssetFXLoadResult(fxItem))
}
