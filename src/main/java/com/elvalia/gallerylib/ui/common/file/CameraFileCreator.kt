/*
 * Creates a JPEG file to hold a camera capture and returns a FileProvider content Uri for it. Any
 * failure ends in null rather than an exception.
 */
package com.elvalia.gallerylib.ui.common.file

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import com.elvalia.errorreporterlib.LyrebirdErrorReporter
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class CameraFileCreator(private val context: Context) {

    fun create(): Uri? {
        return runCatching {
            val file = try {
                val fileName = "JPEG_${SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())}_"
                val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                // createTempFile adds a random part to the timestamp prefix, so files created
                // within the same second differ. A null storageDir makes it use the default temp
                // directory.
                File.createTempFile(fileName, ".jpg", storageDir)
            } catch (exception: Exception) {
                LyrebirdErrorReporter.report(exception)
                val timeStamp: String =
                    SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                // This only builds a File path in the external storage root; nothing is created on
                // disk here.
                File(Environment.getExternalStorageDirectory(), "${timeStamp}.jpg")
            }

            // The authority must match a declared FileProvider; otherwise getUriForFile throws and
            // runCatching turns that into null.
            FileProvider.getUriForFile(
                context,
                "${context.applicationContext.packageName}.provider",
                file
            )
        }.getOrNull()
    }
}
