/*
 * Decodes each layer image of an asset-backed shape from the app's assets and reports the bitmaps
 * as an RxJava stream of Resource values. Each subscription first emits a loading value with an
 * empty list. It then decodes the layers in their listed order, emits one success or one error,
 * and completes. A failing layer is skipped while the others still load, so an error still carries
 * the bitmaps that did decode.
 */
package com.elvalia.segmentationuilib.views.spiral.bitmaploader

import android.content.Context
import android.content.res.AssetManager
import android.graphics.BitmapFactory

import com.elvalia.segmentationuilib.Resource
import com.elvalia.segmentationuilib.views.spiral.shapeloader.ShapeLoadResult

import io.reactivex.Observable

import java.io.InputStream

internal class AssetLayerBitmapLoader(context: Context) : LayerBitmapLoader<ShapeLoadResult.AssetShapeLoadResult> {

    /**
     * The application context is kept rather than the passed one, so the loader does not hold on
     * to a shorter-lived context.
     */
    private val appContext: Context = context.applicationContext
    private val assets: AssetManager = appContext.assets

    override fun loadBitmap(shapeLoadResult: ShapeLoadResult.AssetShapeLoadResult): Observable<Resource<LayerBitmapResult>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading(LayerBitmapResult(ArrayList())))

            val layerBitmapItemList: ArrayList<LayerBitmapItem> = ArrayList()
            var assetManagerError: Exception? = null

            shapeLoadResult.shape.layers?.forEach {
                var inputStream: InputStream? = null
                try {
                    inputStream = assets.open(it.layerPath ?: "")
                    val bitmap = BitmapFactory.decodeStream(inputStream)

                    val layerBitmapItem = LayerBitmapItem.AssetLayerBitmapItem(
                        it.layerOrder,
                        bitmap,
                        shapeLoadResult.shape
                    )

                    layerBitmapItemList.add(layerBitmapItem)
                } catch (exception: Exception) {
                    // Only the last failure is kept: if layers two and three both fail, the error
                    // carries layer three's exception.
                    assetManagerError = exception
                } finally {
                    // Runs on both paths; the stream is still null when open itself threw.
                    inputStream?.close()
                }
            }

            if (null != assetManagerError) {
                emitter.onNext(
                    Resource.error(
                        LayerBitmapResult(
                            layerBitmapItemList
                        ), assetManagerError as Exception
                    )
                )
            } else {
                emitter.onNext(Resource.success(LayerBitmapResult(layerBitmapItemList)))
            }

            emitter.onComplete()
        }
    }
}
