/*
 * Reads a drip image and its shadow image from the app's assets and reports them through an
 * Observable of Resource values. Each subscription emits a loading value with an empty
 * DripBitmapResult, then one error or success value, then completes. The drip and shadow reads run
 * one after the other and fail independently, so the error value still carries whichever bitmap
 * did load.
 */
package com.elvalia.imagedriplib.view.drip.bitmaploader

import android.content.Context
import android.graphics.BitmapFactory
import com.elvalia.imagedriplib.Resource
import com.elvalia.imagedriplib.view.drip.driploader.DripLoadResult
import io.reactivex.Observable
import java.io.InputStream

class AssetDripBitmapLoader(context: Context) :
    DripBitmapLoader<DripLoadResult.AssetDripLoadResult> {

    /**
     * Keeps the application context rather than the context passed in, and the asset manager is
     * taken from it once for every load.
     */
    private val appContext = context.applicationContext
    private val assets = appContext.assets

    override fun loadBitmap(dripLoadResult: DripLoadResult.AssetDripLoadResult) =
        Observable.create<Resource<DripBitmapResult>> { emitter ->

            emitter.onNext(
                Resource.loading(
                    DripBitmapResult(
                        dripBitmapItem = null,
                        shadowBitmapItem = null
                    )
                )
            )

            // These stay null when the drip read throws, so the error value below shows which
            // layer is missing.
            var dripBitmapItem: DripBitmapItem? = null
            var dripException: Exception? = null

            // One stream variable is shared by both reads and closed in each finally block.
            var inputStream: InputStream? = null
            try {
                inputStream = assets.open(dripLoadResult.dripItem.dripUrl ?: "")
                val bitmap = BitmapFactory.decodeStream(inputStream)
                dripBitmapItem = DripBitmapItem.AssetDripBitmapItem(bitmap)
            } catch (exception: Exception) {
                dripException = exception
            } finally {
                inputStream?.close()
            }

            var shadowBitmapItem: ShadowBitmapItem? = null
            var shadowException: Exception? = null

            try {
                inputStream = assets.open(dripLoadResult.dripItem.shadowUrl ?: "")
                val bitmap = BitmapFactory.decodeStream(inputStream)
                shadowBitmapItem = ShadowBitmapItem.AssetShadowBitmapItem(bitmap)
            } catch (exception: Exception) {
                shadowException = exception
            } finally {
                inputStream?.close()
            }

            // Either failure makes the whole result an error. When both fail, the drip exception
            // is reported. A shadow-only failure is wrapped in a new Throwable that carries its
            // message.
            if (dripException != null || shadowException != null) {
                emitter.onNext(
                    Resource.error(
                        value = DripBitmapResult(
                            dripBitmapItem = dripBitmapItem,
                            shadowBitmapItem = shadowBitmapItem
                        ),
                        throwable = dripException ?: Throwable(shadowException?.message ?: "")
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
