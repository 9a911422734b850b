package com.elvalia.imagefxlib.fxloader

import com.elvalia.imagefxlib.japper.FXItem

import io.reactivex.Observable

/**
 * Emits the load states of a single FX item.
 */
interface FXLoader<T : FXLoadResult> {

    fun loadFX(fxItem: FXItem): Observable<T>
}
