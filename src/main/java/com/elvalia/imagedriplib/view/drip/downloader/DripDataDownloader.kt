/*
 * Gathers a drip item's optional drip and shadow URLs into one multi-file request and returns the
 * FileBox response stream for it.
 */
package com.elvalia.imagedriplib.view.drip.downloader

import com.elvalia.filebox.core.FileBox
import com.elvalia.filebox.core.FileBoxMultiRequest
import com.elvalia.filebox.core.FileBoxMultiResponse
import com.elvalia.filebox.core.FileBoxRequest
import com.elvalia.imagedriplib.view.drip.japper.DripItem

import io.reactivex.Flowable

class DripDataDownloader(private val fileBox: FileBox) {

    /**
     * download given drip
     */
    fun load(drip: DripItem): Flowable<FileBoxMultiResponse> {
        // The requests keep this order, drip first and shadow second. A null URL is simply
        // skipped, so the list holds zero, one or two requests.
        val fileBoxRequestList = mutableListOf<FileBoxRequest>()

        drip.dripUrl?.let {
            fileBoxRequestList.add(FileBoxRequest(url = it))
        }

        drip.shadowUrl?.let {
            fileBoxRequestList.add(FileBoxRequest(url = it))
        }

        val fileBoxRequest = FileBoxMultiRequest(fileBoxRequestList = fileBoxRequestList)

        return fileBox.get(fileBoxRequest)
    }
}
