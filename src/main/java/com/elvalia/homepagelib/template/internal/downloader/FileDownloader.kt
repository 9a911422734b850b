package com.elvalia.homepagelib.template.internal.downloader

import com.elvalia.filebox.core.FileBox
import com.elvalia.filebox.core.FileBoxRequest
import com.elvalia.filebox.core.FileBoxResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Downloads the template's media files through [FileBox], which keeps them for later reads.
 */
class FileDownloader(private val fileBox: FileBox) {

    /**
     * [FileDownloadState.Started], then the download's progress (0 to 100), then Completed with
     * the file's path or Error. The flow is cold: each collection asks FileBox again.
     */
    fun downloadFile(url: String): Flow<FileDownloadState> = flow {
        emit(FileDownloadState.Started(url))
        emitAll(fileBox.getAsFlow(FileBoxRequest(url)).map { response ->
            when (response) {
                is FileBoxResponse.Downloading -> FileDownloadState.Downloading(url, response.progress * 100f)
                is FileBoxResponse.Complete -> FileDownloadState.Completed(url, response.record.readableFilePath)
                is FileBoxResponse.Error -> FileDownloadState.Error(url, response.throwable)
            }
        })
    }

    /**
     * Waits for the download to end and returns its Completed or Error state.
     */
    suspend fun downloadFileSync(url: String): FileDownloadState {
        return downloadFile(url).first { it is FileDownloadState.Completed || it is FileDownloadState.Error }
    }
}
