/*
 * Turns a download of a texture's files into a stream of remote load results for the texture
 * pipeline.
 */
package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.backgroundloader

import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.downloader.TextureDataDownloader
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.japper.TextureItem
import io.reactivex.Observable

/**
 * Used for textures whose origin is REMOTE, downloading through the FileBox-backed
 * TextureDataDownloader.
 */
class RemoteTextureLoader(
    private val textureDataDownloader: TextureDataDownloader
) : TextureLoader<TextureLoadResult.RemoteTextureLoadResult> {

    /**
     * Emits the download's progress, then its completion or error, each tagged with the item.
     */
    override fun loadTexture(textureItem: TextureItem): Observable<TextureLoadResult.RemoteTextureLoadResult> {
        // The Flowable becomes an Observable to fit the TextureLoader return type, and each
        // response is paired with the item it belongs to.
        return textureDataDownloader.load(textureItem)
            .toObservable()
            .map { TextureLoadResult.RemoteTextureLoadResult(textureItem, it) }
    }
}
