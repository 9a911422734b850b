/*
 * Decodes a background image that already sits in local storage. Each record in the result's file
 * response list maps its URL to a readable file path. The background item's URL is looked up in
 * that map, and the file at the matching path is decoded. Each subscription emits a loading state
 * with no item, then success with the item or error with the caught exception, and then completes.
 */
package com.elvalia.imagedriplib.view.background.bitmaploader

import android.content.Context
import android.graphics.BitmapFactory

import com.elvalia.imagedriplib.Resource
import com.elvalia.imagedriplib.view.background.backgroundloader.BackgroundLoadResult

import io.reactivex.Observable

import java.io.File
import java.io.FileInputStream

internal class RemoteBackgroundBitmapLoader(private val context: Context) :
    BackgroundBitmapLoader<BackgroundLoadResult.RemoteBackgroundLoadResult> {

    override fun loadBitmap(backgroundLoadResult: BackgroundLoadResult.RemoteBackgroundLoadResult): Observable<Resource<BackgroundBitmapResult>> {
        return Observable.create<Resource<BackgroundBitmapResult>> {
            var backgroundCachedBitmapItem: BackgroundBitmapItem? = null
            var exception: Throwable? = null

            it.onNext(
                Resource.loading(
                    BackgroundBitmapResult(
                        backgroundCachedBitmapItem
                    )
                )
            )

            // When two records share a URL, the later one in the list overwrites the earlier. This
            // map is built outside the try, so an exception here reaches the subscriber as
            // onError, not as an error Resource.
            val urlFilePathMap = hashMapOf<String, String>()
            backgroundLoadResult.fileBoxMultiResponse.fileBoxResponseList.forEach { fileBoxResponse ->
                val fileBoxRecord = fileBoxResponse.record
                urlFilePathMap[fileBoxRecord.url] = fileBoxRecord.readableFilePath
            }

            try {
                val backgroundUrl = backgroundLoadResult.backgroundItem.backgroundUrl
                // A URL with no matching record throws NullPointerException here, which the catch
                // turns into an error emission.
                val backgroundPath = urlFilePathMap[backgroundUrl]!!

                val overlayImageFile = File(backgroundPath)
                backgroundCachedBitmapItem = BackgroundBitmapItem.FileLayerBitmapItem(
                    FileInputStream(overlayImageFile).use { fileInputStream ->
                        BitmapFactory.decodeStream(
                            fileInputStream
                        )
                    }
                )
            } catch (throwable: Exception) {
                exception = throwable
            }

            if (exception != null) {
                it.onNext(
                    Resource.error(
                        BackgroundBitmapResult(
                            backgroundCachedBitmapItem
                        ), exception
                    )
                )
            } else {
                it.onNext(
                    Resource.success(
                        BackgroundBitmapResult(
                            backgroundCachedBitmapItem
                        )
                    )
                )
            }

            it.onComplete()
        }
    }
}
