package com.elvalia.filebox.recorder.client

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.reactivex.Completable
import io.reactivex.Single

/**
 * create overwrites a conflicting row instead of failing. read emits an error when no row matches
 * the url, while readAll emits an empty list. updateLastReadTime completes normally when nothing
 * matches.
 */
@Dao
internal interface RoomRecorderDao {

    /**
     * Returns [Single] for the [RecordEntity] which identified with [url].
     */
    @Query("SELECT * FROM recorder WHERE url = :url")
    fun read(url: String): Single<RecordEntity>

    /**
     * Return [Single] for the all available [RecordEntity]s.
     */
    @Query("SELECT * FROM recorder")
    fun readAll(): Single<List<RecordEntity>>

    /**
     * Returns the number of records that exist for the given [url].
     */
    @Query("SELECT COUNT(*) FROM recorder WHERE url = :url")
    fun recordCount(url: String): Single<Int>

    /**
     * Create record object for the given [recordEntity].
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun create(recordEntity: RecordEntity): Completable

    /**
     * Delete the record with given [url] from database.
     */
    @Query("DELETE FROM recorder WHERE url = :url")
    fun delete(url: String): Completable

    /**
     * Delete the record list from database.
     */
    @Query("DELETE FROM recorder WHERE url IN (:urls)")
    fun delete(urls: List<String>): Completable

    /**
     * Update last read time of the record identified with [url].
     */
    @Query("UPDATE recorder SET lastReadAt = :lastReadAt WHERE url = :url")
    fun updateLastReadTime(url: String, lastReadAt: Long): Completable
}
