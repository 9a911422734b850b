/*
 * Decodes a bitmap from the app's bundled assets for an asset FX result and emits it as a stream.
 * The stream sends a loading state first, then either success or error, and then completes.
 */
package com.elvalia.imagefxlib.bitmaploader

import android.content.Context
import android.graphics.BitmapFactory

import com.elvalia.android_core.data.Resource
import com.elvalia.imagefxlib.fxloader.FXLoadResult

import io.reactivex.Observable

import java.io.InputStream

class AssetFXBitmapLoader(context: Context) : FXBitmapLoader<FXLoadResult.AssetFXLoadResult> {

  private val appContext = context.applicationContext
  private val assets = appContext.assets

  override fun loadBitmap(result: FXLoadResult.AssetFXLoadResult): Observable<Resource<FXBitmapResult>> {

    return Observable.create { emitter ->

      emitter.onNext(Resource.loading(FXBitmapResult(null)))

      var fxBitmapItem: FXBitmapItem? = null
      var error: Throwable? = null

      var inputStream: InputStream? = null
      try {
        // A null fxUrl is passed to assets.open as an empty path rather than skipped.
        inputStream = assets.open(result.fxItem.fxUrl ?: "")
        val bitmap = BitmapFactory.decodeStream(inputStream)
        fxBitmapItem = FXBitmapItem.AssetFXBitmapItem(bitmap)
      } catch (tr: Exception) {
        error = tr
      } finally {
        // The stream is closed in finally, so it is released whether decoding succeeded or threw.
        inputStream?.close()
      }

      // An undecodable stream makes decodeStream return null rather than throw. That case
      // therefore arrives as success holding an item with a null bitmap.
      if (error != null) {
        emitter.onNext(Resource.error(FXBitmapResult(fxBitmapItem), error))
      } else {
        emitter.onNext(Resource.success(FXBitmapResult(fxBitmapItem)))
      }

      emitter.onComplete()
    }
  }
}
