package com.elvalia.filebox.recorder

import com.elvalia.filebox.core.Record

/**
 * Two-way conversion between the core Record and a storage-specific type.
 */
interface RecordMapper<MappedRecord> {

    /**
     * Maps the given [record] to the [MappedRecord] type.
     */
    fun mapTo(record: Record): MappedRecord

    /**
     * Returns the [Record] mapped from the given [mappedRecord].
     */
    fun mapFrom(mappedRecord: MappedRecord): Record
}
