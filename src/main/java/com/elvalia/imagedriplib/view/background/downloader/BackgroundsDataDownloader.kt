/*
 * Turns one background item into a FileBox multi-request and returns the FileBox's Flowable of
 * multi-responses for it.
 */
package com.elvalia.imagedriplib.view.background.downloader

import com.elvalia.filebox.core.FileBox
import com.elvalia.filebox.core.FileBoxMultiRequest
import com.elvalia.filebox.core.FileBoxMultiResponse
import com.elvalia.filebox.core.FileBoxRequest
import com.elvalia.imagedriplib.view.background.japper.BackgroundItem
import io.reactivex.Flowable

class BackgroundsDataDownloader(private val fileBox: FileBox) {

    /**
     * loads backgrounds
     */
    fun load(background: BackgroundItem): Flowable<FileBoxMultiResponse> {
        val fileBoxRequestList = ArrayList<FileBoxRequest>()

        // Only a non-null backgroundUrl is added, so the request holds one entry or none; an empty
        // request is still passed to FileBox.
        background.backgroundUrl?.let {
            fileBoxRequestList.add(FileBoxRequest(it))
        }

        val fileBoxRequest = FileBoxMultiRequest(fileBoxRequestList)
        return fileBox.get(fileBoxRequest)
    }
}
