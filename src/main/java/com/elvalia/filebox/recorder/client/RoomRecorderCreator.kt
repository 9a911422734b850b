/*
 * Lazily builds one Room-backed Recorder and caches it, so every later create call returns the
 * same instance.
 */
package com.elvalia.filebox.recorder.client

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import com.elvalia.filebox.core.FileBox
import com.elvalia.filebox.recorder.Recorder

import java.sql.SQLWarning

object RoomRecorderCreator {

    private const val DB_NAME_SUFFIX = "_box_db_v2"

    private var recorder: Recorder? = null

    /**
     * Create and return [Recorder] object with room implementation.
     *
     * @param context Context instance.
     */
    fun create(context: Context): Recorder {
        if (recorder == null) {
            // Named from the package, e.g. package com.example.app gives file
            // com.example.app_box_db_v2.
            recorder = RoomRecorder(
                RoomMapper(),
                Room.databaseBuilder(
                    context,
                    RecordDatabase::class.java,
                    context.packageName + DB_NAME_SUFFIX
                ).addCallback(
                    object : RoomDatabase.Callback() {
                        // Runs after a version mismatch made Room drop and recreate tables; stored
                        // records are lost, so FileBox is notified with the database version.
                        override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
                            super.onDestructiveMigration(db)
                            FileBox.notifyError(SQLWarning("Database fallback happened. ${db.version} "))
                        }
                    }
                )
                    .fallbackToDestructiveMigration()
                    .build()
            )
        }

        // Cannot be null: the branch above fills it on the first call.
        return recorder!!
    }
}
