/*
 * Answers an empty item at once with a success holding no background and no layers; unlike the
 * other loaders, it emits no loading state first.
 */
package com.elvalia.imageposterlib.bitmaploader

import com.elvalia.android_core.data.Resource
import com.elvalia.imageposterlib.itemloader.ItemLoadResult
import io.reactivex.Observable

/**
 *
 * Loads empty item from given result.
 */
internal class EmptyItemBitmapLoader : ItemBitmapLoader<ItemLoadResult.EmptyItemLoadResult> {

    override fun loadBitmap(itemLoadResult: ItemLoadResult.EmptyItemLoadResult): Observable<Resource<BitmapLoadResult>> {
        val bitmapLoadResult = BitmapLoadResult(null, emptyList())
        return Observable.just(Resource.success(bitmapLoadResult))
    }
}
