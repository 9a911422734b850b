/*
 * Decodes an FX bitmap from a local file that a FileBox download produced. It finds the file by
 * looking up the FX URL in the response's records. It emits loading, then success or error, then
 * completes.
 */
package com.elvalia.imagefxlib.bitmaploader

import android.graphics.BitmapFactory

import com.elvalia.android_core.data.Resource
import com.elvalia.imagefxlib.fxloader.FXLoadResult

import io.reactivex.Observable

/**
 * Loads bitmap from filebox records.
 */
class RemoteFXBitmapLoader : FXBitmapLoader<FXLoadResult.RemoteFXLoadResult> {

  override fun loadBitmap(result: FXLoadResult.RemoteFXLoadResult): Observable<Resource<FXBitmapResult>> {

    return Observable.create { emitter ->
      emitter.onNext(Resource.loading(FXBitmapResult(null)))

      // Maps each record's url to its readable file path. If a url appears twice, the later
      // record's path wins.
      val pathMap = hashMapOf<String, String>()
      result.fileBoxMultiResponse.fileBoxResponseList.forEach {
        pathMap[it.record.url] = it.record.readableFilePath
      }

      var fxBitmapItem: FXBitmapItem? = null
      var error: Throwable? = null

      try {
        // A URL with no entry gives a null path. A missing or undecodable file makes decodeFile
        // return null rather than throw, so it arrives as success with a null bitmap.
        val bitmap = BitmapFactory.decodeFile(pathMap[result.fxItem.fxUrl])
        fxBitmapItem = FXBitmapItem.FileLayerBitmapItem(bitmap)
      } catch (tr: Exception) {
        error = tr
      }
      if (error != null) {
        emitter.onNext(Resource.error(FXBitmapResult(fxBitmapItem), error))
      } else {
        emitter.onNext(Resource.success(FXBitmapResult(fxBitmapItem)))
      }

      emitter.onComplete()
    }
  }
}
