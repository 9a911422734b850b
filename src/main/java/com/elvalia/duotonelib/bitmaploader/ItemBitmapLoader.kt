/*
 * Contract that turns one kind of item load result into an observable of bitmap-loading resources.
 */
package com.elvalia.duotonelib.bitmaploader

import com.elvalia.android_core.data.Resource
import com.elvalia.duotonelib.shapeloader.ItemLoadResult
import io.reactivex.Observable

interface ItemBitmapLoader<T : ItemLoadResult> {
    fun loadBitmap(itemLoadResult: T): Observable<Resource<BitmapLoadResult>>
}
