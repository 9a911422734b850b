package com.elvalia.filebox.recorder.client

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Row of the recorder table: one downloaded file, keyed by its url.
 */
@Entity(tableName = "recorder")
internal data class RecordEntity(
    @PrimaryKey val url: String,
    val fileName: String,
    val encodedFileName: String,
    val fileExtension: String,
    val filePath: String,
    val createdAt: Long,
    val lastReadAt: Long,
    val etag: String,
    val fileTotalLength: Long
)
