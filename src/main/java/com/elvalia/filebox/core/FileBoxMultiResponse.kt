package com.elvalia.filebox.core

/**
 * Sealed class to support downloading multiple files in one [FileBox.get] request.
 *
 * @param fileBoxResponseList list of [FileBoxResponse] items
 */
sealed class FileBoxMultiResponse(open val fileBoxResponseList: List<FileBoxResponse>) {

    /**
     * Every state carries the per-request response list. Downloading adds a progress value, and
     * Error adds the throwable that ended the batch.
     */
    class Downloading(
        override val fileBoxResponseList: List<FileBoxResponse>,
        val progress: Float
    ) : FileBoxMultiResponse(fileBoxResponseList = fileBoxResponseList)

    class Complete(
        override val fileBoxResponseList: List<FileBoxResponse>
    ) : FileBoxMultiResponse(fileBoxResponseList = fileBoxResponseList)

    class Error(
        override val fileBoxResponseList: List<FileBoxResponse>,
        val throwable: Throwable
    ) : FileBoxMultiResponse(fileBoxResponseList = fileBoxResponseList)
}
