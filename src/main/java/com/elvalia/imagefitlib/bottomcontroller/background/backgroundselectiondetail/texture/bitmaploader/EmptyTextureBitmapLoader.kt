/*
 * Answers the empty texture with a single success resource holding no bitmap item and skips the
 * loading state the other bitmap loaders emit, so consumers must accept a null item on success.
 */
package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.bitmaploader

import com.elvalia.android_core.data.Resource
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.backgroundloader.TextureLoadResult
import io.reactivex.Observable

class EmptyTextureBitmapLoader : TextureBitmapLoader<TextureLoadResult.EmptyTextureLoadResult> {

    override fun loadBitmap(textureLoadResult: TextureLoadResult.EmptyTextureLoadResult): Observable<Resource<TextureBitmapResult>> {
        return Observable.just(Resource.success(TextureBitmapResult(null)))
    }
}
