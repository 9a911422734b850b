// Stand-in for the device's MediaStore content provider (authority "media"), which Robolectric
// does not have. It indexes the image and video files under the shared storage folder
// (Environment.getExternalStorageDirectory()) on every query and answers the columns the gallery
// asks for by running the query's own selection, arguments and order on that index (SQLite), and
// opens the files behind the item Uris. A test or run registers it for MediaStore.AUTHORITY.
package device.mediastore

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.webkit.MimeTypeMap
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileNotFoundException

class MediaStoreProvider : ContentProvider() {

    private val database: SQLiteDatabase by lazy {
        SQLiteDatabase.create(null).apply {
            execSQL(
                "CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, date_added INTEGER, " +
                    "bucket_id TEXT, bucket_display_name TEXT, orientation INTEGER, _size INTEGER, " +
                    "duration INTEGER, mime_type TEXT)"
            )
        }
    }

    /** Ids stay with their file for the provider's life, as MediaStore row ids do. */
    private val ids = HashMap<String, Long>()

    override fun onCreate() = true

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor {
        index()
        val where = mutableListOf("mime_type LIKE ?")
        val args = mutableListOf("${mediaKind(uri)}/%")
        itemId(uri)?.let {
            where += "_id = ?"
            args += it.toString()
        }
        if (!selection.isNullOrBlank()) {
            where += "($selection)"
            args += selectionArgs.orEmpty()
        }
        return database.query(
            "files", projection, where.joinToString(" AND "), args.toTypedArray(), null, null, sortOrder
        )
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        index()
        val id = itemId(uri) ?: throw FileNotFoundException(uri.toString())
        val path = ids.entries.firstOrNull { it.value == id }?.key ?: throw FileNotFoundException(uri.toString())
        return ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.parseMode(mode))
    }

    override fun getType(uri: Uri): String? = query(uri, arrayOf("mime_type"), null, null, null).use {
        if (it.moveToFirst()) it.getString(0) else null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    /** "image" for content://media/external/images/..., "video" for .../video/... */
    private fun mediaKind(uri: Uri) = if (uri.pathSegments.getOrNull(1) == "video") "video" else "image"

    private fun itemId(uri: Uri): Long? = uri.pathSegments.getOrNull(3)?.toLongOrNull()

    /** In one transaction, so that a query on another thread never sees the index half rebuilt. */
    private fun index() = database.transaction {
        database.delete("files", null, null)
        Environment.getExternalStorageDirectory().walkTopDown().filter { it.isFile }.forEach { file ->
            val mimeType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(file.extension.lowercase()) ?: return@forEach
            val path = file.absolutePath
            val parent = file.parentFile!!
            database.insert("files", null, ContentValues().apply {
                put("_id", ids.getOrPut(path) { ids.size + 1L })
                put("_data", path)
                put("date_added", file.lastModified() / 1000)
                put("bucket_id", parent.absolutePath.lowercase().hashCode().toString())
                put("bucket_display_name", parent.name)
                put("orientation", if (mimeType.startsWith("image/")) orientationOf(file) else 0)
                put("_size", file.length())
                put("mime_type", mimeType)
            })
        }
    }

    private fun SQLiteDatabase.transaction(block: () -> Unit) {
        beginTransaction()
        try {
            block()
            setTransactionSuccessful()
        } finally {
            endTransaction()
        }
    }

    private fun orientationOf(file: File) = runCatching { ExifInterface(file).rotationDegrees }.getOrDefault(0)
}
