/*
 * Asks FileBox for an FX item's data and returns FileBox's response stream unchanged.
 */
package com.elvalia.imagefxlib.downloader

import com.elvalia.filebox.core.FileBox
import com.elvalia.filebox.core.FileBoxMultiRequest
import com.elvalia.filebox.core.FileBoxMultiResponse
import com.elvalia.filebox.core.FileBoxRequest
import com.elvalia.imagefxlib.japper.FXItem

import io.reactivex.Flowable

/**
 * Downloads necessary fx data.
 */
class FXDataDownloader(private val fileBox: FileBox) {

  fun load(item: FXItem): Flowable<FileBoxMultiResponse> {

    val fileBoxItemList = mutableListOf<FileBoxRequest>()

    // A null fxUrl adds no request, so FileBox receives an empty request list.
    item.fxUrl?.let {
      fileBoxItemList += FileBoxRequest(it)
    }

    return fileBox.get(FileBoxMultiRequest(fileBoxItemList))
  }
}
