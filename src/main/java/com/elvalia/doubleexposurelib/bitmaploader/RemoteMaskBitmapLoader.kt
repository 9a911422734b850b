/*
 * Decodes a mask that the file box has already downloaded to local storage. The file box response
 * records are indexed by URL so that the mask item's downloadUrl resolves to its readable file
 * path. Each subscription emits loading, then one success or error resource carrying any caught
 * exception, then completes.
 */
package com.elvalia.doubleexposurelib.bitmaploader

import android.graphics.BitmapFactory
import com.elvalia.android_core.data.Resource
import com.elvalia.doubleexposurelib.maskloader.MaskLoadResult
import io.reactivex.Observable

internal class RemoteMaskBitmapLoader :
    MaskBitmapLoader<MaskLoadResult.RemoteMaskLoadResult> {

    override fun loadBitmap(maskLoadResult: MaskLoadResult.RemoteMaskLoadResult): Observable<Resource<MaskBitmapResult>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading(MaskBitmapResult(null)))
            // Keys are record URLs and values local paths; if two records share a URL, the later
            // one in the list wins.
            val fileBoxResultMap = HashMap<String?, String?>()

            val fileBoxResultList = maskLoadResult.fileBoxMultiResponse.fileBoxResponseList
            fileBoxResultList.forEach {
                fileBoxResultMap[it.record.url] = it.record.readableFilePath
            }

            var maskBitmapItem: MaskBitmapItem?
            var maskException: Exception?

            try {
                // decodeFile returns null for a file it cannot decode, so that case yields a
                // success with a null bitmap rather than an error.
                val selectedMaskBitmap = BitmapFactory.decodeFile(fileBoxResultMap[maskLoadResult.maskItem.downloadUrl])
                maskBitmapItem = MaskBitmapItem.FileLayerBitmapItem(selectedMaskBitmap)
                maskException = null

            } catch (exception: Exception) {
                maskBitmapItem = null
                maskException = exception
            }

            if (maskException != null) {
                emitter.onNext(
                    Resource.error(
                        MaskBitmapResult(
                            null
                        ),
                        maskException
                    )
                )
            } else {
                emitter.onNext(
                    Resource.success(
                        MaskBitmapResult(
                            maskBitmapItem
                        )
                    )
                )
            }

            // Completes after the single terminal resource, so subscribers receive exactly two
            // items.
            emitter.onComplete()
        }
    }
}
