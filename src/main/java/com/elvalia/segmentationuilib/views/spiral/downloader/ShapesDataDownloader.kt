/*
 * Gathers every layer file of one shape into a single batched FileBox request, one entry per layer
 * in list order.
 */
package com.elvalia.segmentationuilib.views.spiral.downloader

import com.elvalia.filebox.core.FileBox
import com.elvalia.filebox.core.FileBoxMultiRequest
import com.elvalia.filebox.core.FileBoxMultiResponse
import com.elvalia.filebox.core.FileBoxRequest
import com.elvalia.segmentationuilib.views.spiral.japper.Shape
import io.reactivex.Flowable

class ShapesDataDownloader(private val fileBox: FileBox) {

    fun load(shape: Shape): Flowable<FileBoxMultiResponse> {
        val fileBoxRequestList = mutableListOf<FileBoxRequest>()
        // Null layers give an empty batch, and a layer with a null path still adds an entry, so
        // entries match layers.
        shape.layers?.forEach {
            fileBoxRequestList.add(FileBoxRequest(it.layerPath ?: ""))
        }
        val fileBoxRequest = FileBoxMultiRequest(fileBoxRequestList)
        return fileBox.get(fileBoxRequest)
    }
}
