package com.elvalia.duotonelib.bitmaploader

import android.content.Context
import android.graphics.BitmapFactory
import com.elvalia.android_core.data.Resource
import com.elvalia.duotonelib.shapeloader.ItemLoadResult
import io.reactivex.Observable
import java.io.InputStream

/**
 * Asset item bitmap loader.
 * This class is responsible for loading the bitmaps from the asset folder
 * of the project. It loads the background and foreground bitmaps.
 * @see BitmapLoadResult
 */
class AssetItemBitmapLoader(context: Context) :
    ItemBitmapLoader<ItemLoadResult.AssetItemLoadResult> {

    private val appContext: Context = context.applicationContext
    private val assets = appContext.assets

    /**
     * Loads background and foreground bitmap files from the assets.
     * @param itemLoadResult item load result
     * @return observable that emits by putting the result of bitmap loading operation in it.
     * @see BitmapLoadResult
     */
    override fun loadBitmap(
        itemLoadResult: ItemLoadResult.AssetItemLoadResult
    ): Observable<Resource<BitmapLoadResult>> {
        // The body runs once per subscription. It emits loading, then exactly one success or
        // error, then completes.
        return Observable.create { emitter ->

            //set it to loading state.
            emitter.onNext(Resource.loading(null))

            //load background and foreground bitmaps.
            var inputStream: InputStream? = null

            // Both layers are always attempted, even when the background load fails.
            var backgroundBitmapLoadResult: BackgroundBitmapLoadResult? = null
            var foregroundBitmapLoadResult: ForegroundBitmapLoadResult? = null
            var exception: Throwable? = null

            try {
                // The path is resolved relative to the app's assets folder.
                inputStream =
                    assets.open(itemLoadResult.itemDataModel.layerData.backLayerImageData)

                // decodeStream returns null for undecodable data without throwing, so success can
                // carry a null bitmap.
                backgroundBitmapLoadResult =
                    BackgroundBitmapLoadResult(BitmapFactory.decodeStream(inputStream))
            } catch (ex: Exception) {
                exception = ex
                backgroundBitmapLoadResult = null
            } finally {
                // Closing in finally releases the stream on failure too. The variable is reused
                // for the second file.
                inputStream?.close()
            }

            try {
                inputStream =
                    assets.open(itemLoadResult.itemDataModel.layerData.frontLayerImageData)

                foregroundBitmapLoadResult =
                    ForegroundBitmapLoadResult(BitmapFactory.decodeStream(inputStream))
            } catch (ex: Exception) {
                // A foreground failure overwrites any background exception, so only the last error
                // is reported.
                exception = ex
                foregroundBitmapLoadResult = null
            } finally {
                inputStream?.close()
            }

            //emit exception if there is one
            if (exception != null) {
                // On any failure the partial result is dropped and no bitmap is emitted.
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
