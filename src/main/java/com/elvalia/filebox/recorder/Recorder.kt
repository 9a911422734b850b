package com.elvalia.filebox.recorder

import com.elvalia.filebox.core.Record

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Record metadata store keyed by url. Reads, the last-read-time update and single deletes all
 * address a record through its url.
 */
interface Recorder {

    /**
     * Returns [Single] for the [Record] which identified with [url].
     */
    fun read(url: String): Single<Record>

    /**
     * Return [Single] for the all available [Record]s.
     */
    fun readAll(): Single<List<Record>>

    /**
     * Create record object for the given [record].
     */
    fun create(record: Record): Completable

    /**
     * Delete the given [record] from database.
     */
    fun delete(record: Record): Completable

    /**
     * Delete the record list from database.
     */
    fun delete(records: List<Record>): Completable

    /**
     * Update last read time for the existing [Record] identified with [url].
     */
    fun updateLastReadTime(url: String, lastReadTime: Long): Completable
}
