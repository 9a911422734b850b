package com.elvalia.duotonelib.bitmaploader

import android.content.Context
import com.elvalia.android_core.data.Resource
import com.elvalia.duotonelib.shapeloader.ItemLoadResult
import io.reactivex.Observable

/**
 * Bitmap item loader factory.
 * This class is responsible loading the background and foreground bitmap file.
 *
 * If the item is a remote item, its background and foreground files are loaded
 * from the file system, so Remote Item Bitmap Loader is used.
 *
 * If the item is an Asset item. Then the loading is required from the Asset folder.
 * So Asset Item Bitmap Loader is used.
 *
 * @see RemoteItemBitmapLoader
 * @see AssetItemBitmapLoader
 *
 * @see BitmapLoadResult
 */
class BitmapItemLoaderFactory(
    val context: Context
) {

    /**
     * Asset item loader.
     */
    private val assetItemBitmapLoader = AssetItemBitmapLoader(context)

    /**
     * Remote item loader.
     */
    private val remoteItemBitmapLoader = RemoteItemBitmapLoader(
        context
    )

    /**
     * Used for items without layer images. It emits success with both results null.
     */
    private val emptyItemBitmapLoader = EmptyItemBitmapLoader()

    /**
     * Loads item as observable.
     * @param itemLoadResult item load result.
     * @return observable that emits by putting the result of bitmap loading operation in it.
     * @see BitmapLoadResult
     */
    fun load(itemLoadResult: ItemLoadResult?): Observable<Resource<BitmapLoadResult>> {
        // Dispatches on the concrete result type. Each loader accepts only its own subtype, and
        // the loaders are created once and reused.
        return when (itemLoadResult) {
            is ItemLoadResult.AssetItemLoadResult -> assetItemBitmapLoader.loadBitmap(
                itemLoadResult
            )
            is ItemLoadResult.RemoteItemLoadResult -> remoteItemBitmapLoader.loadBitmap(
                itemLoadResult
            )
            is ItemLoadResult.EmptyItemLoadResult -> emptyItemBitmapLoader.loadBitmap(
                itemLoadResult
            )
            // A null result throws at call time, before any observable exists, rather than being
            // emitted as an error.
            null -> throw IllegalArgumentException("Can not handle this item load result. $itemLoadResult")
        }
    }
}
