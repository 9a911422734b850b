package com.elvalia.filebox.core

/**
 * One file to get through [FileBox]: the [url] it is downloaded from, which also keys its record.
 */
data class FileBoxRequest(
    val url: String
)
