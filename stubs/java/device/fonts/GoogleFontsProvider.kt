// Stand-in for the device's downloadable-fonts provider of Google Play services (authority
// "com.google.android.gms.fonts"), which Robolectric does not have. It answers a font request's
// query ("name=<family>&weight=…") with the machine's font file of that family under
// /usr/share/fonts (e.g. "DejaVu Serif" -> DejaVuSerif.ttf) and opens that file. A test or run
// registers it for the authority under the package "com.google.android.gms", signed with the
// certificate listed in R.array.com_google_android_gms_fonts_certs.
package device.fonts

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileNotFoundException

class GoogleFontsProvider : ContentProvider() {

    /** Files served so far; a file's id is its index here. */
    private val files = ArrayList<File>()

    override fun onCreate() = true

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor {
        val cursor = MatrixCursor(COLUMNS)
        val family = selectionArgs?.firstOrNull()?.split('&')
            ?.firstOrNull { it.startsWith("name=") }?.removePrefix("name=") ?: return cursor
        val file = findFontFile(family) ?: return cursor
        val fileId = synchronized(files) {
            files.indexOf(file).takeIf { it >= 0 } ?: files.size.also { files.add(file) }
        }
        cursor.addRow(arrayOf<Any?>(fileId, fileId, 0, null, 400, 0, 0))
        return cursor
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = synchronized(files) { uri.lastPathSegment?.toIntOrNull()?.let { files.getOrNull(it) } }
            ?: throw FileNotFoundException(uri.toString())
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    private fun findFontFile(family: String): File? {
        val key = normalize(family)
        return File(FONTS_DIR).walkTopDown()
            .filter { it.isFile && it.extension.lowercase() in FONT_EXTENSIONS }
            .firstOrNull { normalize(it.nameWithoutExtension) == key }
    }

    private fun normalize(name: String) = name.lowercase().filter { it.isLetterOrDigit() }

    companion object {
        const val AUTHORITY = "com.google.android.gms.fonts"
        const val PACKAGE = "com.google.android.gms"

        private const val FONTS_DIR = "/usr/share/fonts"
        private val FONT_EXTENSIONS = setOf("ttf", "otf")
        private val COLUMNS = arrayOf(
            "_id", "file_id", "font_ttc_index", "font_variation_settings", "font_weight", "font_italic", "result_code"
        )
    }
}
