/*
 * getFolders queries the MediaStore table of each wanted type and folds every row into one map
 * keyed by bucket id, keeping the newest item per bucket, then sorts by that item's date. Rows of
 * both tables with the same bucket id share one entry.
 */
package com.elvalia.gallerylib.data.datasource.gallery.folder

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import com.elvalia.errorreporterlib.LyrebirdErrorReporter
import com.elvalia.gallerylib.data.common.model.GalleryMediaType

/**
 * Lists the MediaStore folders (buckets) that hold media of one type, newest first. Each folder's
 * preview is its newest item. Folders whose path contains one of [excludedFolderNames] are left
 * out, as they are from the "all" media list.
 */
internal class GalleryFolderDataSource(
    private val appContext: Context,
    private val galleryMediaType: GalleryMediaType,
    private val excludedFolderNames: List<String>
) {

    fun getFolders(): List<GalleryFolderItem> {
        val tables = when (galleryMediaType) {
            GalleryMediaType.IMAGE -> listOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            GalleryMediaType.VIDEO -> listOf(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
            GalleryMediaType.ALL -> listOf(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            )
        }
        val folders = LinkedHashMap<String, GalleryFolderItem>()
        tables.forEach { table -> addFolders(table, folders) }
        return folders.values.sortedByDescending { it.lastModified }
    }

    private fun addFolders(table: Uri, folders: MutableMap<String, GalleryFolderItem>) {
        val projection = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.BUCKET_ID,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DATE_ADDED
        )
        // A failed query is reported and that table adds nothing; folders found in the other table
        // stay.
        runCatching {
            appContext.contentResolver.query(
                table, projection, null, null, "${MediaStore.MediaColumns.DATE_ADDED} DESC"
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    // Rows with no bucket id or path are skipped.
                    val folderId = cursor.getString(1) ?: continue
                    val path = cursor.getString(3) ?: continue
                    val dateAdded = cursor.getLong(4)
                    val known = folders[folderId]
                    // Each table comes newest first, so this mostly matters for the second table:
                    // an image entry dated 100 is replaced by a video dated 150 in the same
                    // bucket.
                    if (known != null && known.lastModified >= dateAdded) continue
                    // A case-insensitive substring of the full path: an excluded name
                    // "screenshots" hides every item under a Screenshots folder.
                    if (excludedFolderNames.any { path.contains(it, ignoreCase = true) }) continue
                    // The preview uri is the table uri with the row id appended.
                    folders[folderId] = GalleryFolderItem(
                        folderId = folderId,
                        folderName = cursor.getString(2) ?: "",
                        previewFileUri = ContentUris.withAppendedId(table, cursor.getLong(0)).toString(),
                        lastModified = dateAdded
                    )
                }
            }
        }.onFailure { LyrebirdErrorReporter.report(it) }
    }
}
