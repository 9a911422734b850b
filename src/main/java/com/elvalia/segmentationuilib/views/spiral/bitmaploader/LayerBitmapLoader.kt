/*
 * Contract that turns one kind of shape load result into a stream of layer bitmap resources.
 */
package com.elvalia.segmentationuilib.views.spiral.bitmaploader

import com.elvalia.segmentationuilib.Resource
import com.elvalia.segmentationuilib.views.spiral.shapeloader.ShapeLoadResult

import io.reactivex.Observable

interface LayerBitmapLoader<T : ShapeLoadResult> {
    fun loadBitmap(shapeLoadResult: T): Observable<Resource<LayerBitmapResult>>
}
