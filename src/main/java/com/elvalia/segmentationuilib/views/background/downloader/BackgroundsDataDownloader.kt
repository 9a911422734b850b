/*
 * Wraps the background URL of one item in a single multi-request and passes it to the injected
 * FileBox, returning the Flowable of multi-responses from its get call.
 */
package com.elvalia.segmentationuilib.views.background.downloader

import com.elvalia.filebox.core.FileBox
import com.elvalia.filebox.core.FileBoxMultiRequest
import com.elvalia.filebox.core.FileBoxMultiResponse
import com.elvalia.filebox.core.FileBoxRequest
import com.elvalia.segmentationuilib.views.background.japper.BackgroundItem

import io.reactivex.Flowable

class BackgroundsDataDownloader(private val fileBox: FileBox) {

    fun load(background: BackgroundItem): Flowable<FileBoxMultiResponse> {

        val fileBoxRequestList = ArrayList<FileBoxRequest>()

        // An item with no background URL gives a multi-request whose list is empty.
        background.backgroundUrl?.let { url ->
            fileBoxRequestList.add(FileBoxRequest(url))
        }

        val fileBoxMultiRequest = FileBoxMultiRequest(fileBoxRequestList)
        return fileBox.get(fileBoxMultiRequest)
    }
}
