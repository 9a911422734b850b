package com.elvalia.imageposterlib.bitmaploader

import android.content.Context
import com.elvalia.android_core.data.Resource
import com.elvalia.imageposterlib.itemloader.ItemLoadResult
import io.reactivex.Observable

/**
 * Holds one loader per kind, created once and reused on every call.
 */
class BitmapItemLoaderFactory(val context: Context) {

    /**
     * Item bitmap loader for asset items.
     */
    private val assetItemBitmapLoader = AssetItemBitmapLoader(context)

    /**
     * Item bitmap loader for remote items.
     */
    private val remoteItemBitmapLoader = RemoteItemBitmapLoader()

    /**
     * Item bitmap loader for empty items.
     */
    private val emptyItemBitmapLoader = EmptyItemBitmapLoader()

    /**
     * Loads bitmaps for given item load result.
     *
     * @param itemLoadResult result of downloaded item.
     */
    fun load(itemLoadResult: ItemLoadResult?): Observable<Resource<BitmapLoadResult>> {
        // A when expression must be exhaustive, so a new ItemLoadResult subtype needs its own
        // branch here.
        return when (itemLoadResult) {
            is ItemLoadResult.AssetItemLoadResult -> {
                assetItemBitmapLoader.loadBitmap(itemLoadResult)
            }
            is ItemLoadResult.RemoteItemLoadResult -> {
                remoteItemBitmapLoader.loadBitmap(itemLoadResult)
            }
            is ItemLoadResult.EmptyItemLoadResult -> {
                emptyItemBitmapLoader.loadBitmap(itemLoadResult)
            }
            // Null throws at call time, before any Observable exists, rather than arriving as an
            // error resource.
            null -> {
                throw IllegalArgumentException("Can not handle this background result. $itemLoadResult")
            }
        }
    }
}
