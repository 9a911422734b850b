package com.elvalia.imageposterlib.bitmaploader

import com.elvalia.android_core.data.Resource
import com.elvalia.imageposterlib.itemloader.ItemLoadResult
import io.reactivex.Observable

/**
 *
 * Defines required methods for loading bitmaps.
 */
internal interface ItemBitmapLoader<T : ItemLoadResult> {

    /**
     * Loads bitmaps of given item load result.
     * @return loading, success or error resource of loaded bitmaps.
     */
    fun loadBitmap(itemLoadResult: T): Observable<Resource<BitmapLoadResult>>
}
