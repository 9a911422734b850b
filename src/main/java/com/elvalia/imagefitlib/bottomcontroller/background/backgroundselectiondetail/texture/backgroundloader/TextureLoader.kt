package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.backgroundloader

import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.japper.TextureItem
import io.reactivex.Observable

/**
 *
 * Loads a texture item and emits its load result
 */
interface TextureLoader<T : TextureLoadResult> {

    /**
     * The result type fixes which bitmap loader can later decode it.
     */
    fun loadTexture(textureItem: TextureItem): Observable<T>
}
