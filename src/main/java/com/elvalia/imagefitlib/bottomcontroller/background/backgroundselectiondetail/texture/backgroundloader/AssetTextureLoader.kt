/*
 * Turns a texture item stored in the app's assets into a load result that is already complete,
 * emitted as one value on subscription with no download step.
 */
package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.backgroundloader

import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.japper.TextureItem
import io.reactivex.Observable

class AssetTextureLoader : TextureLoader<TextureLoadResult.AssetTextureLoadResult> {

    override fun loadTexture(textureItem: TextureItem): Observable<TextureLoadResult.AssetTextureLoadResult> {
        return Observable.just(TextureLoadResult.AssetTextureLoadResult(textureItem))
    }
}
