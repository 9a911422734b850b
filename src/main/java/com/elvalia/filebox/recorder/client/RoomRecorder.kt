/*
 * Adapts the Room DAO to the Recorder interface: reads map each entity to a Record through
 * roomMapper, creates map the Record back, and deletes and read-time updates hand only urls to the
 * DAO, since the url is the row key.
 */
package com.elvalia.filebox.recorder.client

import com.elvalia.filebox.core.Record
import com.elvalia.filebox.recorder.Recorder

import io.reactivex.Completable
import io.reactivex.Single

/**
 * [Recorder] on the Room [RecordDatabase]; [roomMapper] converts between [Record] and [RecordEntity].
 */
internal class RoomRecorder(
    private val roomMapper: RoomMapper,
    recordDatabase: RecordDatabase
) : Recorder {

    /**
     * The DAO is fetched once at construction and shared by every call.
     */
    private val recorderDao = recordDatabase.recorderDao()

    override fun read(url: String): Single<Record> =
        recorderDao.read(url).map { roomMapper.mapFrom(it) }

    override fun readAll(): Single<List<Record>> =
        recorderDao.readAll().map { entities -> entities.map { roomMapper.mapFrom(it) } }

    override fun create(record: Record): Completable =
        recorderDao.create(roomMapper.mapTo(record))

    override fun delete(record: Record): Completable =
        recorderDao.delete(record.url)

    override fun delete(records: List<Record>): Completable =
        recorderDao.delete(records.map { it.url })

    override fun updateLastReadTime(url: String, lastReadTime: Long): Completable =
        recorderDao.updateLastReadTime(url, lastReadTime)
}
