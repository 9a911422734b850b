/*
 * Builds one multi-file request for an item's two layer images and passes it to FileBox. The
 * resulting Flowable is returned unchanged, so callers subscribe to it to receive the
 * FileBoxMultiResponse.
 */
package com.elvalia.duotonelib.downloader

import com.elvalia.duotonelib.model.ItemDataModel
import com.elvalia.filebox.core.FileBox
import com.elvalia.filebox.core.FileBoxMultiRequest
import com.elvalia.filebox.core.FileBoxMultiResponse
import com.elvalia.filebox.core.FileBoxRequest
import io.reactivex.Flowable
import java.util.ArrayList

class ItemDataDownloader(private val fileBox: FileBox) {

    fun load(itemDataModel: ItemDataModel): Flowable<FileBoxMultiResponse> {
        val fileBoxRequests = ArrayList<FileBoxRequest>()
        // The back layer is added before the front layer, so the request list holds them in that
        // order.
        fileBoxRequests.add(FileBoxRequest(itemDataModel.layerData.backLayerImageData))
        fileBoxRequests.add(FileBoxRequest(itemDataModel.layerData.frontLayerImageData))
        val fileBoxMultiRequest = FileBoxMultiRequest(fileBoxRequests)
        return fileBox.get(fileBoxMultiRequest)
    }
}
