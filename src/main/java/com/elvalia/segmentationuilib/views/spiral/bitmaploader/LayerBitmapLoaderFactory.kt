/*
 * Routes a shape load result to the loader for its subtype and returns that loader's stream. The
 * three loaders are built once per factory and reused on every call. A null result throws at once
 * on the calling thread instead of being reported through the stream.
 */
package com.elvalia.segmentationuilib.views.spiral.bitmaploader

import android.content.Context

import com.elvalia.segmentationuilib.Resource
import com.elvalia.segmentationuilib.views.spiral.shapeloader.ShapeLoadResult

import io.reactivex.Observable

class LayerBitmapLoaderFactory(val context: Context) {

    private val assetLayerBitmapLoader = AssetLayerBitmapLoader(context)
    private val remoteLayerBitmapLoader = RemoteLayerBitmapLoader(context)
    private val emptyLayerBitmapLoader = EmptyLayerBitmapLoader()

    fun load(shapeLoadResult: ShapeLoadResult?): Observable<Resource<LayerBitmapResult>> {
        return when (shapeLoadResult) {
            is ShapeLoadResult.AssetShapeLoadResult -> {
                assetLayerBitmapLoader.loadBitmap(shapeLoadResult)
            }

            is ShapeLoadResult.RemoteShapeLoadResult -> {
                remoteLayerBitmapLoader.loadBitmap(shapeLoadResult)
            }

            is ShapeLoadResult.EmptyShapeLoadResult -> {
                emptyLayerBitmapLoader.loadBitmap(shapeLoadResult)
            }

            // Null is the only case left, so the message always prints null for the result.
            null -> {
                throw IllegalArgumentException("Can not handle this shape result. $shapeLoadResult")
            }
        }
    }
}
