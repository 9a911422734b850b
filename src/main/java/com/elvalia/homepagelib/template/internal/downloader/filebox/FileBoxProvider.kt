package com.elvalia.homepagelib.template.internal.downloader.filebox

import android.content.Context
import com.elvalia.filebox.core.DirectoryType
import com.elvalia.filebox.core.FileBox
import com.elvalia.filebox.core.FileBoxConfig
import java.util.concurrent.TimeUnit

/**
 * Responsible for holding singleton FileBox instance.
 *
 * @see FileBox
 */
object FileBoxProvider {

    /**
     * Built lazily on the first getFileBox call and then kept for the life of the process.
     */
    private var fileBox: FileBox? = null

    /**
     * Creates [FileBox] singleton with [DirectoryType.EXTERNAL], if not created,
     * and returns [FileBox] instance.
     *
     * @param context context.
     */
    fun getFileBox(context: Context): FileBox {
        // Only the first caller's context builds the instance. Contexts passed in later calls are
        // ignored.
        if (fileBox == null) {
            fileBox = com.elvalia.filebox.core.FileBoxProvider.newInstance(context, fileBoxConfig())
        }

        // This cannot be null here, because the branch above assigns it whenever it is empty.
        return fileBox!!
    }

    /**
     * Returns [FileBoxConfig] instance for setting FileBox configuration.
     */
    private fun fileBoxConfig(): FileBoxConfig =
        FileBoxConfig.FileBoxConfigBuilder()
            .setDirectory(DirectoryType.EXTERNAL)    // Specifies where files will be created
            .setTTLInMillis(TimeUnit.DAYS.toMillis(2))// Specifies TTL for files.
            .build()
}
