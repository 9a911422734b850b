/*
 * Decodes a downloaded texture from local storage. It emits loading, maps each download record's
 * url to its readable file path, looks up the item's url and decodes that file, then emits success
 * or error and completes.
 */
package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.bitmaploader

import android.graphics.BitmapFactory
import com.elvalia.android_core.data.Resource
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.backgroundloader.TextureLoadResult
import io.reactivex.Observable

class RemoteTextureBitmapLoader : TextureBitmapLoader<TextureLoadResult.RemoteTextureLoadResult> {

    override fun loadBitmap(textureLoadResult: TextureLoadResult.RemoteTextureLoadResult): Observable<Resource<TextureBitmapResult>> {
        return Observable.create<Resource<TextureBitmapResult>> { e ->

            var exception: Throwable? = null
            var textureBitmapItem: TextureBitmapItem? = null

            e.onNext(Resource.loading(TextureBitmapResult(textureBitmapItem)))

            // If a url appears twice, the last path seen is kept; a url missing from the map
            // yields a null path.
            val fileBoxResponseMap = HashMap<String?, String?>().apply {
                textureLoadResult.fileBoxMultiResponse.fileBoxResponseList.forEach {
                    put(it.record.url, it.record.readableFilePath)
                }
            }

            try {

                // decodeFile returns null rather than throwing for a file it cannot read or
                // decode, so such cases arrive as a success with a null bitmap.
                val bitmap = BitmapFactory.decodeFile(fileBoxResponseMap[textureLoadResult.textureItem.textureUrl])
                textureBitmapItem = TextureBitmapItem.FileLayerBitmapItem(textureLoadResult.textureItem.textureUrl, bitmap)

            } catch (exp: Exception) {
                exception = exp
            }

            // send error or completed
            if (exception != null) {
                e.onNext(Resource.error(TextureBitmapResult(textureBitmapItem), exception))
            } else {
                e.onNext(Resource.success(TextureBitmapResult(textureBitmapItem)))
            }

            e.onComplete()
        }
    }
}
