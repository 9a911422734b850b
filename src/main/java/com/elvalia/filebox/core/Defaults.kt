/*
 * Fixed values: the EXTERNAL directory, seven days as 604800000 milliseconds, and a folder name.
 */
package com.elvalia.filebox.core

import java.util.concurrent.TimeUnit

object Defaults {
    fun directory(): DirectoryType {
        return DirectoryType.EXTERNAL
    }

    fun timeToLive(): Long {
        return TimeUnit.DAYS.toMillis(7)
    }

    fun folderName(): String {
        return "file_box"
    }
}
