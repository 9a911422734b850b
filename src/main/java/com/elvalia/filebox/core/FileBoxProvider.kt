package com.elvalia.filebox.core

import android.content.Context

import com.elvalia.filebox.recorder.client.ReliabilityCheckerImpl
import com.elvalia.filebox.recorder.client.RoomRecorderCreator

import java.io.File

object FileBoxProvider {

    /**
     * Creates a [FileBox] that keeps its files in the [Defaults.folderName] folder of the
     * directory that [fileBoxConfig] names, and their records in the Room recorder.
     */
    fun newInstance(context: Context, fileBoxConfig: FileBoxConfig): FileBox {
        val appContext = context.applicationContext
        val baseDirectory = when (fileBoxConfig.directoryType) {
            DirectoryType.EXTERNAL -> appContext.getExternalFilesDir(null) ?: appContext.filesDir
            DirectoryType.CACHE -> appContext.cacheDir
        }

        return FileBoxImpl(
            directory = File(baseDirectory, Defaults.folderName()),
            recorder = RoomRecorderCreator.create(appContext),
            reliabilityChecker = ReliabilityCheckerImpl(fileBoxConfig.timeToLiveInMillis)
        )
    }
}
