/*
 * Room queries for the collection table: one reactive read per collection id, a one-off read of
 * downloaded rows, a stream of downloaded ids, replacing inserts and deletion by id.
 */
package com.elvalia.stickerlibdata.data.db.collection

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable

@Dao
abstract class StickerCollectionDao {

    /**
     * Emits the collection, as a list of none or one, whenever the table changes.
     */
    @Query("SELECT * FROM collectionTable WHERE collectionId = :collectionId")
    abstract fun getStickerCollection(collectionId: Int): Flowable<List<StickerCollectionEntity>>

    /**
     * A plain blocking query, not a stream. It runs on the caller's thread, and Room rejects
     * main-thread queries unless they are allowed.
     */
    @Query("SELECT * FROM collectionTable WHERE downloaded = 1")
    abstract fun getDownloadedStickerCollections(): List<StickerCollectionEntity>

    @Query("SELECT collectionId FROM collectionTable WHERE downloaded = 1")
    abstract fun getDownloadedStickerCollectionIds(): Flowable<List<Int>>

    /**
     * Replaces the whole row, including the stickers' JSON and the downloaded flag.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCollection(collection: StickerCollectionEntity)

    @Query("DELETE FROM collectionTable WHERE collectionId = :collectionId")
    abstract fun removeCollection(collectionId: Int)
}
