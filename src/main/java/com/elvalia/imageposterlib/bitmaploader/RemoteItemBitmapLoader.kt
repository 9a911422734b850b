/*
 * Builds bitmaps for a remote item from files that are already downloaded, emitting the same
 * loading, then result, then complete sequence as the asset loader. It first maps each downloaded
 * record's url to its readable local path. It then decodes the background and each foreground
 * layer, in order, from those files. A missing mapping, a missing file or a read failure is kept
 * in one exception variable and turns the single emission into an error instead of a success.
 */
package com.elvalia.imageposterlib.bitmaploader

import android.graphics.BitmapFactory
import com.elvalia.android_core.data.Resource
import com.elvalia.imageposterlib.itemloader.ItemLoadResult
import io.reactivex.Observable
import java.io.File
import java.io.FileInputStream

/**
 *
 * Loads items from given already downloaded remote item.
 */
internal class RemoteItemBitmapLoader : ItemBitmapLoader<ItemLoadResult.RemoteItemLoadResult> {

    override fun loadBitmap(itemLoadResult: ItemLoadResult.RemoteItemLoadResult): Observable<Resource<BitmapLoadResult>> {
        return Observable.create { emitter ->

            //loading state
            emitter.onNext(Resource.loading(null))

            val backgroundData = itemLoadResult.item.data.backgroundData
            var backgroundBitmapLoadResult: BackgroundBitmapLoadResult? = null
            val foregroundBitmapLoadResultLocalList = mutableListOf<ForegroundBitmapLoadResult>()
            var exception: Exception? = null
            // If two records share a url, the later record's path wins; a record with a null path
            // is stored as null.
            val urlToFilePathMap = HashMap<String, String?>()

            //extract url to local-path mapping
            itemLoadResult.fileBoxMultiResponse.fileBoxResponseList.forEach { fileBoxResponse ->
                urlToFilePathMap[fileBoxResponse.record.url] = fileBoxResponse.record.readableFilePath
            }

            //loading background
            var inputStream: FileInputStream? = null
            try {
                // The !! throws when the url has no record or its path is null, and the catch
                // below records that as the failure.
                val localFilePath = urlToFilePathMap[backgroundData.url]!!
                val localFile = File(localFilePath)
                inputStream = localFile.inputStream()
                backgroundBitmapLoadResult =
                    BackgroundBitmapLoadResult(BitmapFactory.decodeStream(inputStream), backgroundData.blendMode)
            } catch (e: Exception) {
                exception = e
            } finally {
                inputStream?.close()
            }

            //loading foreground layers
            itemLoadResult.item.data.foregroundLayers.forEach {
                try {
                    // Same lookup as for the background: one layer with no downloaded file fails
                    // the whole load, not just that layer.
                    val localFilePath = urlToFilePathMap[it.url]!!
                    val localFile = File(localFilePath)
                    inputStream = localFile.inputStream()
                    foregroundBitmapLoadResultLocalList.add(
                        ForegroundBitmapLoadResult(BitmapFactory.decodeStream(inputStream), it.blendMode)
                    )
                } catch (e: Exception) {
                    exception = e
                } finally {
                    inputStream?.close()
                }
            }

            if (exception != null) {
                emitter.onNext(Resource.error(null, exception))
            } else {
                val bitmapLoadResult = BitmapLoadResult(
                    backgroundBitmapLoadResult = backgroundBitmapLoadResult,
                    foregroundBitmapLoadResultList = foregroundBitmapLoadResultLocalList
                )
                emitter.onNext(Resource.success(bitmapLoadResult))
            }
            // Errors travel as a Resource rather than through onError, so subscribers always
            // receive a completion.
            emitter.onComplete()
        }
    }
}
