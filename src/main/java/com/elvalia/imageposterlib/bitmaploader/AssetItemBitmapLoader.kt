/*
 * Decodes an asset item's background image and each foreground layer image from the app's bundled
 * assets, keeping each one's blend mode. On each subscription the Observable emits a loading
 * resource, then exactly one success or error resource, then completes. The background is decoded
 * first, then the layers in list order. All failures share one exception variable, so any failure
 * turns the whole emission into an error.
 */
package com.elvalia.imageposterlib.bitmaploader

import android.content.Context
import android.content.res.AssetManager
import android.graphics.BitmapFactory
import com.elvalia.android_core.data.Resource
import com.elvalia.imageposterlib.itemloader.ItemLoadResult
import io.reactivex.Observable
import java.io.InputStream

/**
 *
 * Loads item from inner assets.
 */
internal class AssetItemBitmapLoader(context: Context) :
    ItemBitmapLoader<ItemLoadResult.AssetItemLoadResult> {

    /**
     * Application context.
     */
    private val appContext: Context = context.applicationContext

    /**
     * Asset manager for loading item from local.
     */
    private val assets: AssetManager = appContext.assets

    override fun loadBitmap(itemLoadResult: ItemLoadResult.AssetItemLoadResult): Observable<Resource<BitmapLoadResult>> {
        // The block runs only when subscribed, on the subscribing thread, so the assets are read
        // and decoded again for every subscriber.
        return Observable.create { emitter ->

            //loading state
            emitter.onNext(Resource.loading(null))

            //background data
            val backgroundData = itemLoadResult.item.data.backgroundData
            var backgroundBitmapLoadResult: BackgroundBitmapLoadResult? = null
            val foregroundBitmapLoadResultLocalList = mutableListOf<ForegroundBitmapLoadResult>()
            // Holds only the latest failure: if the background and a layer both fail, the layer's
            // exception is the one reported.
            var exception: Exception? = null

            var inputStream: InputStream? = null
            try {
                inputStream = assets.open(backgroundData.url)
                // BitmapFactory.decodeStream returns a null bitmap rather than throwing when it
                // cannot decode the data, so a success can still carry a null bitmap.
                backgroundBitmapLoadResult =
                    BackgroundBitmapLoadResult(BitmapFactory.decodeStream(inputStream), backgroundData.blendMode)
            } catch (e: Exception) {
                exception = e
            } finally {
                inputStream?.close()
            }

            //foreground layer datas
            itemLoadResult.item.data.foregroundLayers.forEach {
                try {
                    inputStream = assets.open(it.url)
                    val resultBitmap = BitmapFactory.decodeStream(inputStream)
                    foregroundBitmapLoadResultLocalList.add(
                        ForegroundBitmapLoadResult(resultBitmap, it.blendMode)
                    )
                } catch (e: Exception) {
                    exception = e
                } finally {
                    inputStream?.close()
                }
            }

            // For example, with three layers where the second fails, the decoded background and
            // the other layers are dropped and only the error is emitted.
            if (exception != null) {
                emitter.onNext(Resource.error(null, exception))
            } else {
                val bitmapLoadResult = BitmapLoadResult(
                    backgroundBitmapLoadResult = backgroundBitmapLoadResult,
                    foregroundBitmapLoadResultList = foregroundBitmapLoadResultLocalList
                )
                emitter.onNext(Resource.success(bitmapLoadResult))
            }
            emitter.onComplete()
        }
    }
}
