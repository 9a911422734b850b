package com.elvalia.android_core.provider

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.io.IOException

object PathProvider {

    /**
     * Folder under the app's cache where content that has no file of its own is copied.
     */
    private const val FOLDER_NAME = "picked_media"

    /**
     * A local file path that this app can read for [uri]: the path itself for a file (or plain
     * path) Uri, and for a content Uri a copy of its data in the app's cache. Null when the content
     * can't be read.
     */
    fun getSafePath(context: Context, uri: Uri): String? {
        return when (uri.scheme) {
            null, ContentResolver.SCHEME_FILE -> uri.path
            ContentResolver.SCHEME_CONTENT -> copyToCache(context, uri)
            else -> null
        }
    }

    private fun copyToCache(context: Context, uri: Uri): String? {
        val resolver = context.contentResolver
        val extension = resolver.getType(uri)
            ?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
        val folder = File(context.cacheDir, FOLDER_NAME)
        var file: File? = null
        return try {
            val input = resolver.openInputStream(uri) ?: return null
            input.use { source ->
                folder.mkdirs()
                val created = File.createTempFile("media_", if (extension != null) ".$extension" else null, folder)
                file = created
                created.outputStream().use { source.copyTo(it) }
                created.absolutePath
            }
        } catch (e: IOException) {
            file?.delete()
            null
        } catch (e: SecurityException) {
            file?.delete()
            null
        }
    }
}
