/*
 * Converts between the core Record model and the Room RecordEntity row field for field, so records
 * can be stored and loaded again.
 */
package com.elvalia.filebox.recorder.client

import com.elvalia.filebox.core.Record
import com.elvalia.filebox.recorder.RecordMapper

internal class RoomMapper : RecordMapper<RecordEntity> {

    override fun mapTo(record: Record): RecordEntity {
        // Only three fields change name: originalFilePath becomes filePath, createdDate becomes
        // createdAt and lastReadDate becomes lastReadAt; the rest keep their names.
        return RecordEntity(
            url = record.url,
            fileName = record.fileName,
            encodedFileName = record.encodedFileName,
            fileExtension = record.fileExtension,
            filePath = record.originalFilePath,
            createdAt = record.createdDate,
            lastReadAt = record.lastReadDate,
            etag = record.etag,
            fileTotalLength = record.fileTotalLength
        )
    }

    /**
     * Inverse of mapTo, so a record mapped there and back keeps each of the nine mapped values.
     */
    override fun mapFrom(mappedRecord: RecordEntity): Record {
        return Record(
            url = mappedRecord.url,
            originalFilePath = mappedRecord.filePath,
            fileName = mappedRecord.fileName,
            encodedFileName = mappedRecord.encodedFileName,
            fileExtension = mappedRecord.fileExtension,
            createdDate = mappedRecord.createdAt,
            lastReadDate = mappedRecord.lastReadAt,
            etag = mappedRecord.etag,
            fileTotalLength = mappedRecord.fileTotalLength
        )
    }
}
