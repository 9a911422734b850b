package com.elvalia.filebox.core

/**
 * The state of one [FileBoxRequest]. Every state carries the [record] of the file: an empty record
 * (url only) until the download is complete.
 */
sealed class FileBoxResponse(open val record: Record) {

    class Downloading(
        override val record: Record,
        val progress: Float
    ) : FileBoxResponse(record = record)

    class Complete(
        override val record: Record
    ) : FileBoxResponse(record = record)

    class Error(
        override val record: Record,
        val throwable: Throwable
    ) : FileBoxResponse(record = record)
}
