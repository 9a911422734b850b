/*
 * Decodes a drip image and its shadow from files that are already downloaded, by matching each
 * item url to the local path recorded for it. A subscription emits a loading value, then one error
 * or success Resource, then completes. Both images are read inside a single try block, in order:
 * the drip first, then the shadow. A failure at any point skips the rest of the block.
 */
package com.elvalia.imagedriplib.view.drip.bitmaploader

import android.content.Context
import android.graphics.BitmapFactory
import com.elvalia.imagedriplib.Resource
import com.elvalia.imagedriplib.view.drip.driploader.DripLoadResult
import io.reactivex.Observable
import java.io.File
import java.io.FileInputStream

class RemoteDripBitmapLoader(private val context: Context) :
    DripBitmapLoader<DripLoadResult.RemoteDripLoadResult> {

    override fun loadBitmap(dripLoadResult: DripLoadResult.RemoteDripLoadResult) =
        Observable.create<Resource<DripBitmapResult>> { emitter ->

            emitter.onNext(
                Resource.loading(
                    DripBitmapResult(
                        dripBitmapItem = null,
                        shadowBitmapItem = null
                    )
                )
            )

            // Maps each downloaded url to its local file path
            val filePathMap = HashMap<String?, String?>()
            // If two responses share a url, the later one's path overwrites the earlier one.
            dripLoadResult.fileBoxMultiResponse.fileBoxResponseList.forEach {
                filePathMap[it.record.url] = it.record.readableFilePath
            }

            var dripBitmapItem: DripBitmapItem? = null
            var shadowBitmapItem: ShadowBitmapItem?

            var dripException: Exception? = null

            try {
                val dripImagePath = filePathMap[dripLoadResult.dripItem.dripUrl]
                val shadowImagePath = filePathMap[dripLoadResult.dripItem.shadowUrl]

                // Throws when no downloaded file matches the drip url, which sends control to the
                // catch with no bitmaps.
                dripImagePath!!

                val frontImage = FileInputStream(File(dripImagePath)).use { BitmapFactory.decodeStream(it) }
                dripBitmapItem = DripBitmapItem.FileLayerBitmapItem(frontImage)

                // The same check for the shadow. A failure here still leaves the decoded drip
                // bitmap in the error value.
                shadowImagePath!!

                val shadowImage = FileInputStream(File(shadowImagePath)).use { BitmapFactory.decodeStream(it) }
                shadowBitmapItem = ShadowBitmapItem.FileLayerShadowBitmapItem(shadowImage)
            } catch (exception: Exception) {
                // Assigned here so the variable is definitely set on every path before it is read
                // below.
                shadowBitmapItem = null
                dripException = exception
            }


            if (dripException != null) {
                emitter.onNext(
                    Resource.error(
                        value = DripBitmapResult(
                            dripBitmapItem = dripBitmapItem,
                            shadowBitmapItem = shadowBitmapItem
                        ),
                        throwable = dripException
                    )
                )
            } else {
                emitter.onNext(
                    Resource.success(
                        value = DripBitmapResult(
                            dripBitmapItem = dripBitmapItem,
                            shadowBitmapItem = shadowBitmapItem
                        )
                    )
                )
            }

            emitter.onComplete()
        }
}
