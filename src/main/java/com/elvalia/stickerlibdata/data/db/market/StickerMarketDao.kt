/*
 * Room data access for the market table: it streams all rows, upserts one or many rows, and clears
 * the table.
 */
package com.elvalia.stickerlibdata.data.db.market

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable

@Dao
abstract class StickerMarketDao {

    /**
     * Room emits the whole table again through this Flowable whenever the table changes.
     */
    @Query("SELECT * FROM marketTable")
    abstract fun getStickerMarketEntities(): Flowable<List<StickerMarketEntity>>

    /**
     * A row whose primary key already exists is replaced rather than causing a conflict error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertMarketEntity(marketEntity: StickerMarketEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertMarketEntities(marketEntities: List<StickerMarketEntity>)

    @Query("DELETE FROM marketTable")
    abstract fun clearStickerMarketEntities()
}
