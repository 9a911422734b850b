/*
 * Writes a request's bitmap to a file under the app cache directory and reports the outcome as an
 * Observable of Resource states. saveBitmap emits loading, then checks for an existing file, a
 * null bitmap and a recycled bitmap in that order before calling save. Each path emits one error
 * or success and then completes. Failures never reach onError; they arrive as
 * IllegalArgumentException inside Resource.error.
 */
package com.elvalia.android_core.bitmapsaver

import android.content.Context
import android.graphics.Bitmap

import com.elvalia.android_core.data.Resource

import io.reactivex.Observable

import java.io.File
import java.io.FileOutputStream

@Deprecated("use InternalBitmapSaver")
class BitmapSaver(context: Context) {

  private val appContext: Context = context.applicationContext

  fun saveBitmap(bitmapSaveRequest: BitmapSaveRequest): Observable<Resource<BitmapSaveResult>> {

    // The block runs again for each subscription, on the scheduler the caller subscribes on.
    return Observable.create { emitter ->
      // notify loading
      emitter.onNext(Resource.loading(null))

      // if file already exist
      if (checkIfFileAlreadyExist(bitmapSaveRequest)) {

        val error = IllegalArgumentException(
          "There is already a file with the same abstract pathname"
        )

        emitter.onNext(Resource.error(null, error))
        emitter.onComplete()

        // This only leaves the lambda, because the stream has already completed above.
        return@create
      }

      // if bitmap is null
      if (bitmapSaveRequest.bitmap == null) {
        val error = IllegalArgumentException("Can not save bitmap. Bitmap is null.")
        emitter.onNext(Resource.error(null, error))
        emitter.onComplete()
        return@create
      }

      // check recycle
      if (bitmapSaveRequest.bitmap.isRecycled) {
        val error = IllegalArgumentException("Can not save bitmap. Bitmap is recycled.")
        emitter.onNext(Resource.error(null, error))
        emitter.onComplete()
        return@create
      }

      // try to save bitmap
      try {
        val savedPath = save(bitmapSaveRequest)
        val bitmapSaveResult = BitmapSaveResult(bitmapSaveRequest.bitmap, savedPath)
        emitter.onNext(Resource.success(bitmapSaveResult))
        emitter.onComplete()
      } catch (e: Exception) {
        // The original exception is only folded into the message text and is not attached as the
        // cause.
        val error = IllegalArgumentException(
          "Error occurred while saving bitmap to file.." + (e.message ?: "")
        )
        emitter.onNext(Resource.error(null, error))
        emitter.onComplete()
      }
    }
  }

  /**
   * Check if the file already saved at disk.
   */
  private fun checkIfFileAlreadyExist(bitmapSaveRequest: BitmapSaveRequest): Boolean {
    val path = bitmapSaveRequest.provideFullPath(appContext)
    return File(path).exists()
  }

  private fun save(bitmapSaveRequest: BitmapSaveRequest): String {
    val path = bitmapSaveRequest.provideFullPath(appContext)
    // The resource directory may name folders not yet on disk. A failed mkdirs surfaces when
    // FileOutputStream throws, which saveBitmap catches.
    File(path).parentFile?.mkdirs()
    val file = FileOutputStream(path)
    try {

    // Only JPG uses the requested quality. PNG is lossless and is always written at 100.
    if (bitmapSaveRequest.imageFileExtension == ImageFileExtension.JPG) {
      bitmapSaveRequest.bitmap!!.compress(
        Bitmap.CompressFormat.JPEG,
        bitmapSaveRequest.quality,
        file
      )
    } else {
      bitmapSaveRequest.bitmap!!.compress(
        Bitmap.CompressFormat.PNG,
        100,
        file
      )
    }

    file.flush()
    } finally {
      // Closing in finally releases the stream even when compress throws.
      file.close()
    }
    return path
  }
}
