/*
 * Declares the Room database that holds the category, collection and market tables, and gives
 * access to one DAO per table. Room generates the implementation and the DAO bodies.
 */
package com.elvalia.stickerlibdata.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.elvalia.stickerlibdata.data.db.category.StickerCategoryDao
import com.elvalia.stickerlibdata.data.db.category.StickerCategoryEntity
import com.elvalia.stickerlibdata.data.db.collection.CollectionTypeConverter
import com.elvalia.stickerlibdata.data.db.collection.StickerCollectionDao
import com.elvalia.stickerlibdata.data.db.collection.StickerCollectionEntity
import com.elvalia.stickerlibdata.data.db.market.MarketTypeConverter
import com.elvalia.stickerlibdata.data.db.market.StickerMarketDao
import com.elvalia.stickerlibdata.data.db.market.StickerMarketEntity

/**
 * Any change to these entities' columns needs a higher version. With the locator's destructive
 * fallback, a version change clears all three tables.
 */
@Database(
    entities = [
        StickerCategoryEntity::class,
        StickerCollectionEntity::class,
        StickerMarketEntity::class
    ], version = 1, exportSchema = false
)
/**
 * Room applies these converters to every entity and DAO of this database.
 */
@TypeConverters(MarketTypeConverter::class, CollectionTypeConverter::class)
abstract class StickerDatabase : RoomDatabase() {

    abstract val stickerCategoryDao: StickerCategoryDao

    abstract val stickerCollectionDao: StickerCollectionDao

    abstract val stickerMarketDao: StickerMarketDao
}
