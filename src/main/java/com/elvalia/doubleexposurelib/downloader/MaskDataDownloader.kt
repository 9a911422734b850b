/*
 * Asks the file box for a mask's file, wrapping at most one request, for the mask item's
 * downloadUrl, in a multi-request.
 */
package com.elvalia.doubleexposurelib.downloader

import com.elvalia.doubleexposurelib.japper.MaskItem
import com.elvalia.filebox.core.FileBox
import com.elvalia.filebox.core.FileBoxMultiRequest
import com.elvalia.filebox.core.FileBoxMultiResponse
import com.elvalia.filebox.core.FileBoxRequest
import io.reactivex.Flowable

internal class MaskDataDownloader(private val fileBox: FileBox) {

    fun load(maskItem: MaskItem): Flowable<FileBoxMultiResponse> {
        val maskRequestList = ArrayList<FileBoxRequest>()

        // A null URL leaves the request list empty rather than failing.
        maskItem.downloadUrl?.let {
            maskRequestList.add(FileBoxRequest(it))
        }

        return fileBox.get(FileBoxMultiRequest(maskRequestList))
    }
}
