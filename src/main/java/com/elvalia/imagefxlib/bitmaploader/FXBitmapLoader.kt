/*
 * Contract that maps one kind of FX load result to a stream of bitmap loading states.
 */
package com.elvalia.imagefxlib.bitmaploader

import com.elvalia.android_core.data.Resource
import com.elvalia.imagefxlib.fxloader.FXLoadResult

import io.reactivex.Observable

/**
 * Fx loader
 */
interface FXBitmapLoader<T : FXLoadResult> {

  fun loadBitmap(result: T): Observable<Resource<FXBitmapResult>>
}
