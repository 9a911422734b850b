/*
 * Handles items with no layer images by emitting one success that holds no bitmaps, then
 * completing.
 */
package com.elvalia.duotonelib.bitmaploader

import com.elvalia.android_core.data.Resource
import com.elvalia.duotonelib.shapeloader.ItemLoadResult
import io.reactivex.Observable

class EmptyItemBitmapLoader : ItemBitmapLoader<ItemLoadResult.EmptyItemLoadResult> {

    /**
     * Emits the result of bitmap loading to its observable.
     */
    override fun loadBitmap(
        itemLoadResult: ItemLoadResult.EmptyItemLoadResult
    ): Observable<Resource<BitmapLoadResult>> {
        // Observable.just emits this single value and completes, so unlike the asset loader no
        // loading state comes first.
        return Observable.just(Resource.success(BitmapLoadResult(null, null)))
    }
}
