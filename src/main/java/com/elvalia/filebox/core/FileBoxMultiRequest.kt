package com.elvalia.filebox.core

/**
 * Wrapper class for [FileBox.get] method to support downloading multiple files and return them in one [FileBoxMultiResponse]
 *
 * @param fileBoxRequestList list of [FileBoxRequest]
 */
data class FileBoxMultiRequest(
    val fileBoxRequestList: List<FileBoxRequest>
)
