package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.downloader

import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.japper.TextureItem
import com.elvalia.filebox.core.FileBox
import com.elvalia.filebox.core.FileBoxMultiRequest
import com.elvalia.filebox.core.FileBoxMultiResponse
import com.elvalia.filebox.core.FileBoxRequest
import io.reactivex.Flowable

class TextureDataDownloader(private val fileBox: FileBox) {

    /**
     * Downloads the texture image; a texture with no URL gives an empty request, which completes
     * at once.
     */
    fun load(textureItem: TextureItem): Flowable<FileBoxMultiResponse> {
        val fileBoxRequestList = ArrayList<FileBoxRequest>()
        textureItem.textureUrl?.let { fileBoxRequestList.add(FileBoxRequest(it)) }
        return fileBox.get(FileBoxMultiRequest(fileBoxRequestList))
    }
}
