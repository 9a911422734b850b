/*
 * Decodes a mask image bundled in the app's assets into a bitmap and delivers it as an RxJava
 * observable. The asset path comes from the mask item's downloadUrl field. Each subscription emits
 * a loading resource, then exactly one success or error resource, then completes; errors are
 * emitted as data, not through onError.
 */
package com.elvalia.doubleexposurelib.bitmaploader

import android.content.Context
import android.graphics.BitmapFactory
import com.elvalia.android_core.data.Resource
import com.elvalia.doubleexposurelib.maskloader.MaskLoadResult
import io.reactivex.Observable
import java.io.InputStream

internal class AssetMaskBitmapLoader(context: Context) :
    MaskBitmapLoader<MaskLoadResult.AssetMaskLoadResult> {

    /**
     * Holding the application context keeps this loader from referencing a shorter-lived context
     * it was constructed with.
     */
    private val appContext = context.applicationContext

    private val assets = appContext.assets

    override fun loadBitmap(maskLoadResult: MaskLoadResult.AssetMaskLoadResult): Observable<Resource<MaskBitmapResult>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading(MaskBitmapResult(null)))

            var maskItem: MaskBitmapItem?
            var maskException: Exception?

            var selectedMaskStream: InputStream? = null
            try {
                val downloadUrl = maskLoadResult.maskItem.downloadUrl ?: ""
                selectedMaskStream = assets.open(downloadUrl)
                // BitmapFactory returns null for undecodable data instead of throwing, so that
                // case ends as a success whose item holds a null bitmap.
                val selectedMaskBitmap = BitmapFactory.decodeStream(selectedMaskStream)

                maskItem =
                    MaskBitmapItem.AssetMaskBitmapItem(selectedMaskBitmap)
                maskException = null

            } catch (exception: Exception) {
                maskItem = null
                maskException = exception

            } finally {
                // Runs on both paths, so the asset stream is released even when opening succeeded
                // but decoding threw.
                selectedMaskStream?.close()
            }

            // On failure the resource still carries a result, with no item, alongside the caught
            // exception.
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
                            maskItem
                        )
                    )
                )
            }

            emitter.onComplete()
        }
    }
}
