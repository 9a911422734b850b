/*
 * Room queries for the category table: a sorted read stream and inserts that replace rows.
 */
package com.elvalia.stickerlibdata.data.db.category

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable

@Dao
abstract class StickerCategoryDao {

    /**
     * Ascending index order. The Flowable emits again after each change to the table.
     */
    @Query("SELECT * FROM categoryTable ORDER BY categoryIndex")
    abstract fun getStickerCategories(): Flowable<List<StickerCategoryEntity>>

    /**
     * A category with an existing categoryId overwrites the whole stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCategory(category: StickerCategoryEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCategories(categories: List<StickerCategoryEntity>)
}
