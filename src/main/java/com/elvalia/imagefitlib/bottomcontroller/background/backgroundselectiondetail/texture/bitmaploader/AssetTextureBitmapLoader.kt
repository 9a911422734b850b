/*
 * Decodes an asset texture into a bitmap on subscription. It emits a loading resource first, then
 * exactly one success or error resource, and then completes.
 */
package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.bitmaploader

import android.content.Context
import android.content.res.AssetManager
import android.graphics.BitmapFactory
import com.elvalia.android_core.data.Resource
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.backgroundloader.TextureLoadResult
import io.reactivex.Observable
import java.io.InputStream

class AssetTextureBitmapLoader(context: Context) : TextureBitmapLoader<TextureLoadResult.AssetTextureLoadResult> {

    private val appContext: Context = context.applicationContext
    private val assets: AssetManager = appContext.assets


    override fun loadBitmap(textureLoadResult: TextureLoadResult.AssetTextureLoadResult): Observable<Resource<TextureBitmapResult>> {
        // Because create runs this block on subscribe, decoding happens on whatever thread the
        // subscriber subscribes on.
        return Observable.create<Resource<TextureBitmapResult>> { e ->

            var inputStream: InputStream? = null
            var exception: Throwable? = null
            var textureBitmapItem: TextureBitmapItem? = null

            e.onNext(Resource.loading(TextureBitmapResult(textureBitmapItem)))

            try {
                // A null url falls back to an empty path; any exception from open or decode is
                // caught below and sent as an error resource.
                inputStream = assets.open(textureLoadResult.textureItem.textureUrl ?: "")
                // decodeStream returns null for image data it cannot decode instead of throwing,
                // so that case ends as a success with a null bitmap.
                val bitmap = BitmapFactory.decodeStream(inputStream)
                textureBitmapItem = TextureBitmapItem.AssetTextureBitmapItem(textureLoadResult.textureItem.textureUrl, bitmap)
            } catch (exp: Exception) {
                exception = exp
            } finally {
                inputStream?.close()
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
