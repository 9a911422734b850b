/*
 * Builds the Room sticker database lazily and hands out the same instance on every later call.
 */
package com.elvalia.stickerlibdata.data.db

import android.content.Context
import androidx.room.Room

object DBServiceLocator {

    private const val DB_NAME = "sticker_keyboard_db"

    /**
     * Volatile makes the instance set by one thread visible to threads that read it outside the
     * lock.
     */
    @Volatile
    private var database: StickerDatabase? = null

    /**
     * One database per process; the context of the first call is used.
     */
    fun getDatabase(context: Context): StickerDatabase =
        database ?: synchronized(this) {
            // Checked again inside the lock, so two threads that both saw null build only one
            // database. A schema version change drops the stored data instead of migrating it.
            database ?: Room.databaseBuilder(context.applicationContext, StickerDatabase::class.java, DB_NAME)
                .fallbackToDestructiveMigration()
                .build()
                .also { database = it }
        }
}
