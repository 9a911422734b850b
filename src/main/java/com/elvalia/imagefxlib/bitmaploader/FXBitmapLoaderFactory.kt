/*
 * Sends an FX load result to the loader that matches its subtype. All three loaders are created
 * once with the factory and reused on every call.
 */
package com.elvalia.imagefxlib.bitmaploader

import android.content.Context

import com.elvalia.android_core.data.Resource
import com.elvalia.imagefxlib.fxloader.FXLoadResult

import io.reactivex.Observable

/**
 * Loads FX bitmaps depending upon data source type.
 */
class FXBitmapLoaderFactory(val context: Context) {

  /**
   * Loads assets from asset folder.
   * */
  private val assetFxBitmapLoader = AssetFXBitmapLoader(context)
  /**
   * Loads bitmaps from filebox records.
   * */
  private val remoteFxBitmapLoader = RemoteFXBitmapLoader()

  /**
   * Used for results that carry nothing to decode.
   */
  private val emptyFxBitmapLoader = EmptyFXBitmapLoader()

  fun load(result: FXLoadResult?): Observable<Resource<FXBitmapResult>> {
    return when (result) {
      is FXLoadResult.AssetFXLoadResult -> assetFxBitmapLoader.loadBitmap(result)
      is FXLoadResult.RemoteFXLoadResult -> remoteFxBitmapLoader.loadBitmap(result)
      is FXLoadResult.EmptyFXLoadResult -> emptyFxBitmapLoader.loadBitmap(result)
      // A null result throws here, at call time, before any Observable exists, so no error state
      // is emitted.
      null -> throw IllegalArgumentException("Can not handle this background result. $result")
    }
  }
}
