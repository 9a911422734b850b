/*
 * Fetches every file a remote poster item needs in one multi-request to the injected FileBox.
 */
package com.elvalia.imageposterlib.downloader

import com.elvalia.filebox.core.FileBox
import com.elvalia.filebox.core.FileBoxMultiRequest
import com.elvalia.filebox.core.FileBoxMultiResponse
import com.elvalia.filebox.core.FileBoxRequest
import com.elvalia.imageposterlib.japper.BaseItem
import io.reactivex.Flowable

class ItemDataDownloader(private val fileBox: FileBox) {

    /**
     * Downloads the background, the foreground layers and the LUT or ACV file of a remote item.
     */
    fun load(item: BaseItem): Flowable<FileBoxMultiResponse> {
        val data = item.data
        val urls = mutableListOf(data.backgroundData.url)
        data.foregroundLayers.forEach { urls.add(it.url) }
        // A null or empty path means the item has no such file, so nothing is requested for it.
        data.lutFilePath?.takeIf { it.isNotEmpty() }?.let { urls.add(it) }
        data.acvFilePath?.takeIf { it.isNotEmpty() }?.let { urls.add(it) }
        // Duplicate URLs, such as a layer that reuses the background, are requested once.
        // First-seen order is kept: background, then layers, then LUT, then ACV.
        return fileBox.get(FileBoxMultiRequest(urls.distinct().map { FileBoxRequest(url = it) }))
    }
}
