/*
 * Answers the empty texture choice with one load result emitted on subscription that reports
 * itself complete at 100, so the none option goes through the same pipeline as real textures.
 */
package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.backgroundloader

import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.japper.TextureItem
import io.reactivex.Observable

class EmptyTextureLoader : TextureLoader<TextureLoadResult.EmptyTextureLoadResult> {

    override fun loadTexture(textureItem: TextureItem): Observable<TextureLoadResult.EmptyTextureLoadResult> {
        return Observable.just(TextureLoadResult.EmptyTextureLoadResult(textureItem))
    }
}
