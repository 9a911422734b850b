/*
 * Handles the empty shape result by emitting one success with an empty layer list and then
 * completing, without the loading value that the other loaders emit first.
 */
package com.elvalia.segmentationuilib.views.spiral.bitmaploader

import com.elvalia.segmentationuilib.Resource
import com.elvalia.segmentationuilib.views.spiral.shapeloader.ShapeLoadResult

import io.reactivex.Observable

internal class EmptyLayerBitmapLoader : LayerBitmapLoader<ShapeLoadResult.EmptyShapeLoadResult> {

    override fun loadBitmap(shapeLoadResult: ShapeLoadResult.EmptyShapeLoadResult): Observable<Resource<LayerBitmapResult>> {

        return Observable.just(
            Resource.success(
                LayerBitmapResult(
                    ArrayList()
                )
            )
        )

    }
}
