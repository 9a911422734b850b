/*
 * Defines one bitmap loading step for each texture load result subtype; the type parameter ties
 * each loader to the kind of result it accepts.
 */
package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.bitmaploader

import com.elvalia.android_core.data.Resource
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.backgroundloader.TextureLoadResult
import io.reactivex.Observable

/**
 *
 * Loads the bitmap for a texture load result
 */
interface TextureBitmapLoader<T : TextureLoadResult> {

    fun loadBitmap(textureLoadResult: T): Observable<Resource<TextureBitmapResult>>
}
