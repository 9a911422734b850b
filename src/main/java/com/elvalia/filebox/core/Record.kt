package com.elvalia.filebox.core

/**
 * Metadata of a file that FileBox keeps: where it came from ([url]), where it lies on disk
 * ([originalFilePath], named [encodedFileName]), when it was downloaded and last read.
 */
data class Record(
    val url: String,
    val originalFilePath: String,
    val fileName: String,
    val encodedFileName: String,
    val fileExtension: String,
    val createdDate: Long,
    val lastReadDate: Long,
    val etag: String,
    val fileTotalLength: Long
) {

    /**
     * Path to read the file from. Files are stored as downloaded, so this is [originalFilePath].
     */
    val readableFilePath: String
        get() = originalFilePath

    /**
     * True for a record that stands for no stored file.
     */
    fun isEmpty(): Boolean = originalFilePath.isEmpty()

    companion object {

        /**
         * A record for [url] with no file behind it yet.
         */
        fun empty(url: String) = Record(url, "", "", "", "", 0L, 0L, "", 0L)
    }
}
