package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.bitmaploader

import android.content.Context
import com.elvalia.android_core.data.Resource
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.backgroundloader.TextureLoadResult
import io.reactivex.Observable

/**
 *
 * Picks the bitmap loader that matches the type of the texture load result
 */
class TextureBitmapLoaderFactory(val context: Context) {

    /**
     * Each loader kind is created once and reused for every call to load; the asset loader keeps
     * only the application context.
     */
    private val assetTextureBitmapLoader = AssetTextureBitmapLoader(context)
    private val remoteTextureBitmapLoader = RemoteTextureBitmapLoader()
    private val emptyTextureBitmapLoader = EmptyTextureBitmapLoader()

    /**
     * Only null reaches the else branch, because the sealed class has just these three subtypes.
     * That case throws at call time, before any observable exists, rather than arriving as
     * onError.
     */
    fun load(textureLoadResult: TextureLoadResult?): Observable<Resource<TextureBitmapResult>> {
        return when (textureLoadResult) {
            is TextureLoadResult.AssetTextureLoadResult -> assetTextureBitmapLoader.loadBitmap(textureLoadResult)
            is TextureLoadResult.RemoteTextureLoadResult -> remoteTextureBitmapLoader.loadBitmap(textureLoadResult)
            is TextureLoadResult.EmptyTextureLoadResult -> emptyTextureBitmapLoader.loadBitmap(textureLoadResult)
            else -> throw IllegalArgumentException("Can not handle this background result. $textureLoadResult")
        }
    }
}
