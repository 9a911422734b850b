/*
 * Loads the background and foreground layer bitmaps of a remote item from local files. It maps
 * each downloaded record's url to its readable file path, looks up the two layer image entries in
 * that map, and decodes each file in turn. On subscription it emits a loading state, then one
 * success or error, then completes.
 */
package com.elvalia.duotonelib.bitmaploader

import android.content.Context
import android.graphics.BitmapFactory
import com.elvalia.android_core.data.Resource
import com.elvalia.duotonelib.shapeloader.ItemLoadResult
import io.reactivex.Observable
import java.io.File
import java.io.FileInputStream
import java.util.HashMap

/**
 * Responsible for loading background and foreground images from file path.
 */
class RemoteItemBitmapLoader(private val context: Context) : ItemBitmapLoader<ItemLoadResult.RemoteItemLoadResult> {

    /**
     * Emits the result of bitmap loading to its observable.
     */
    override fun loadBitmap(itemLoadResult: ItemLoadResult.RemoteItemLoadResult): Observable<Resource<BitmapLoadResult>> {
        return Observable.create { emitter ->

            //emit the loading state.
            emitter.onNext(Resource.loading(null))

            //get file paths by their url
            val filePathDictionary = HashMap<String, String?>()

            // When two records share a url, the later record overwrites the earlier one; a null
            // readable path is stored as null.
            itemLoadResult.fileBoxMultiResponse.fileBoxResponseList.forEach {
                filePathDictionary[it.record.url] = it.record.readableFilePath
            }

            //load background and foreground bitmaps.
            var fileInputStream: FileInputStream? = null

            var backgroundBitmapLoadResult: BackgroundBitmapLoadResult? = null
            var foregroundBitmapLoadResult: ForegroundBitmapLoadResult? = null
            var exception: Throwable? = null

            try {
                // The !! throws when the layer url has no record or maps to a null path; that
                // NullPointerException is caught below and reported as an error.
                fileInputStream =
                    FileInputStream(File(filePathDictionary[itemLoadResult.itemDataModel.layerData.backLayerImageData]!!))

                // decodeStream returns null for unreadable image data without throwing, so a
                // success can still carry a null bitmap.
                backgroundBitmapLoadResult =
                    BackgroundBitmapLoadResult(BitmapFactory.decodeStream(fileInputStream))

            } catch (ex: Exception) {
                exception = ex
                backgroundBitmapLoadResult = null
            } finally {
                fileInputStream?.close()
            }

            // The foreground load runs even if the background failed; if both fail, only the
            // foreground exception is kept.
            try {
                fileInputStream =
                    FileInputStream(File(filePathDictionary[itemLoadResult.itemDataModel.layerData.frontLayerImageData]!!))

                foregroundBitmapLoadResult =
                    ForegroundBitmapLoadResult(BitmapFactory.decodeStream(fileInputStream))

            } catch (ex: Exception) {
                exception = ex
                foregroundBitmapLoadResult = null
            } finally {
                fileInputStream?.close()
            }

            //emit exception if there is one
            if (exception != null) {
                // The error carries no data, so a background that loaded is dropped when the
                // foreground fails.
                emitter.onNext(Resource.error(null, exception))
            } else {
                emitter.onNext(
                    Resource.success(
                        BitmapLoadResult(
                            backgroundBitmapLoadResult = backgroundBitmapLoadResult,
                            foregroundBitmapLoadResult = foregroundBitmapLoadResult
                        )
                    )
                )
            }

            emitter.onComplete()
        }
    }
}
