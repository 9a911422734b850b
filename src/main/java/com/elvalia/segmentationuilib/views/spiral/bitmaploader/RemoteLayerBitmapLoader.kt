/*
 * Decodes the layer images of a remote shape from files already on the device, which it finds
 * through a list of file box records. Each subscription emits a loading value with an empty list
 * and builds a map from each record URL to its readable file path. It then decodes each layer by
 * looking its path up in that map, emits one success or one error, and completes. A failing layer
 * is skipped while the rest still load.
 */
package com.elvalia.segmentationuilib.views.spiral.bitmaploader

import android.content.Context
import android.graphics.BitmapFactory

import com.elvalia.segmentationuilib.Resource
import com.elvalia.segmentationuilib.views.spiral.shapeloader.ShapeLoadResult

import io.reactivex.Observable

import java.io.File
import java.io.FileInputStream

internal class RemoteLayerBitmapLoader(val context: Context) :
    LayerBitmapLoader<ShapeLoadResult.RemoteShapeLoadResult> {

    override fun loadBitmap(shapeLoadResult: ShapeLoadResult.RemoteShapeLoadResult): Observable<Resource<LayerBitmapResult>> {
        return Observable.create { emitter ->

            emitter.onNext(Resource.loading(LayerBitmapResult(ArrayList())))

            val layerBitmapItemList: ArrayList<LayerBitmapItem> = ArrayList()
            var remoteDataError: Exception? = null
            // If two records share a URL, the later record's path wins.
            val urlFileBoxResponseMap: HashMap<String, String> = HashMap()

            shapeLoadResult.fileBoxMultiResponse.fileBoxResponseList.forEach {
                urlFileBoxResponseMap[it.record.url] = it.record.readableFilePath
            }

            shapeLoadResult.shape.layers?.forEach {
                try {
                    // A layer whose path matches no record throws here and counts as a failure.
                    val layerFilePath = urlFileBoxResponseMap[it.layerPath]
                        ?: throw IllegalArgumentException("Layer path is null")

                    // use closes the stream even when decoding throws; an undecodable file yields
                    // a null bitmap but still adds an item.
                    val bitmap = FileInputStream(File(layerFilePath)).use { inputStream ->
                        BitmapFactory.decodeStream(inputStream)
                    }

                    val layerBitmapItem = LayerBitmapItem.FileLayerBitmapItem(
                        it.layerOrder,
                        bitmap,
                        shapeLoadResult.shape
                    )

                    layerBitmapItemList.add(layerBitmapItem)
                } catch (exception: Exception) {
                    remoteDataError = exception
                }
            }

            if (null != remoteDataError) {
                emitter.onNext(
                    Resource.error(
                        LayerBitmapResult(
                            layerBitmapItemList
                        ), remoteDataError as Exception
                    )
                )
            } else {
                emitter.onNext(Resource.success(LayerBitmapResult(layerBitmapItemList)))
            }

            emitter.onComplete()
        }
    }
}
