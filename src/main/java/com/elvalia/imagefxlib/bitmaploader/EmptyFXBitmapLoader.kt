/*
 * Handles the empty FX case by emitting one success with no bitmap item, then completing, with no
 * loading state first.
 */
package com.elvalia.imagefxlib.bitmaploader

import com.elvalia.android_core.data.Resource
import com.elvalia.imagefxlib.fxloader.FXLoadResult

import io.reactivex.Observable

class EmptyFXBitmapLoader : FXBitmapLoader<FXLoadResult.EmptyFXLoadResult> {

  override fun loadBitmap(result: FXLoadResult.EmptyFXLoadResult): Observable<Resource<FXBitmapResult>> {
    return Observable.just(Resource.success(FXBitmapResult(null)))
  }
}
