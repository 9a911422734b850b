/*
 * Room database at schema version 2 with one RecordEntity table, handing out its DAO.
 */
package com.elvalia.filebox.recorder.client

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [
        RecordEntity::class
    ], version = 2, exportSchema = false
)
internal abstract class RecordDatabase : RoomDatabase() {

    abstract fun recorderDao(): RoomRecorderDao
}
