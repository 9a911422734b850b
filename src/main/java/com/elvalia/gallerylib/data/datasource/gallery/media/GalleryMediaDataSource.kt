/*
 * Reads pages of images, videos or both from MediaStore and turns each usable row into a
 * GalleryMediaItem. getMediaList turns the page index and size into a row offset, then calls
 * getImageList, getVideoList or both. Each of these opens a newest-first cursor through
 * getImageCursor or getVideoCursor, whose selection comes from the FolderConfig. It skips to the
 * offset, reads at most one page of rows, and drops rows that fail its checks. If reading fails,
 * the error is reported and the items gathered so far are returned; the cursor is closed in a
 * finally block.
 */
package com.elvalia.gallerylib.data.datasource.gallery.media

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.elvalia.errorreporterlib.LyrebirdErrorReporter
import com.elvalia.gallerylib.data.common.extensions.isImage
import com.elvalia.gallerylib.data.common.extensions.isVideo
import com.elvalia.gallerylib.data.common.model.FolderConfig
import com.elvalia.gallerylib.data.common.model.GalleryMediaItem
import com.elvalia.gallerylib.data.common.model.GalleryMediaRequest
import com.elvalia.gallerylib.data.common.model.GalleryMediaType
import com.elvalia.gallerylib.data.datasource.orientation.OrientationMapper
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Defines no index variable.
 * Used while getting index value to check for an error.
 */
private const val NO_INDEX = -1

/**
 * appContext supplies the contentResolver for every query, and orientationMapper turns the raw
 * orientation column into an EXIF orientation.
 */
class GalleryMediaDataSource(
    private val appContext: Context,
    private val orientationMapper: OrientationMapper
) {

    suspend fun getMediaList(request: GalleryMediaRequest): GalleryMediaDataSourceResult {
        val paginationCount = request.pageCount
        // The page index becomes a row offset, for example pageIndex 2 with pageCount 20 gives
        // rows 40 to 59.
        val paginationStart = request.pageIndex * request.pageCount

        val mediaList = when (request.galleryMediaType) {
            GalleryMediaType.IMAGE -> getImageList(
                paginationCount,
                paginationStart,
                request.folderConfig
            )

            GalleryMediaType.VIDEO -> getVideoList(
                paginationCount,
                paginationStart,
                request.folderConfig
            )

            // The image query and the video query each use the same offset and count on their own,
            // so the merged list can hold up to twice pageCount items.
            GalleryMediaType.ALL -> {
                val list = arrayListOf<GalleryMediaItem>()

                list.addAll(
                    getImageList(
                        paginationCount,
                        paginationStart,
                        request.folderConfig
                    )
                )

                list.addAll(
                    getVideoList(
                        paginationCount,
                        paginationStart,
                        request.folderConfig
                    )
                )

                list
            }
        }

        // Each query is already ordered by date added, newest first, so this sort only changes the
        // order in the ALL case, where it interleaves images and videos.
        return GalleryMediaDataSourceResult(request, mediaList.sortedByDescending { it.dateAdded })
    }

    private fun getImageList(
        paginationCount: Int,
        paginationStart: Int,
        folderConfig: FolderConfig
    ): List<GalleryMediaItem> {
        val imageList = arrayListOf<GalleryMediaItem>()
        var cursor: Cursor? = null
        try {
            // If the query fails or yields no cursor, the function returns an empty list; the
            // finally block still runs, with a null cursor.
            cursor = getImageCursor(getImageProjection(), folderConfig) ?: return emptyList()

            if (paginationStart > 0) {
                // Moving to one before the offset lets the first moveToNext land on the offset
                // row, for example offset 40 gives position 39 and then 40. With offset 0 the
                // cursor stays before the first row.
                cursor.moveToPosition(paginationStart - 1)
            }

            // Every row read counts towards the page, so pages follow cursor positions.
            var readCount = 0
            // The loop ends when the cursor runs out of rows or the page count is reached. The
            // count is checked only after the body runs, so at least one row is read even when
            // paginationCount is 0.
            do {
                if (!cursor.moveToNext()) {
                    break
                }
                readCount++

                val id = getIDFromCursor(cursor)
                val path = getPathFromCursor(cursor)
                val dateAdded = getMediaDateAdded(cursor)
                val orientation = getOrientationFromCursor(cursor)
                val fileSize = getFileSizeFromCursor(cursor) ?: 0L

                // Rows are skipped if they have no id or path, a missing or zero size, or a path
                // that isImage rejects.
                if (
                    id == null
                    || path == null
                    || fileSize <= 0L
                    || !Uri.parse(path).isImage()
                ) {
                    continue
                }

                imageList.add(
                    GalleryMediaItem.Image(
                        id = id,
                        mediaUri = constructMediaUri(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            id
                        ),
                        fileName = path.substring(path.lastIndexOf("/") + 1),
                        dateAdded = dateAdded,
                        orientation = orientationMapper.mapCursorToExifOrientation(orientation)
                    )
                )
            } while (readCount < paginationCount)
        } catch (e: Exception) {
            // The error is reported rather than thrown, so the caller gets the partial list built
            // before the failure.
            LyrebirdErrorReporter.report(e)
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return imageList
    }

    private fun getVideoList(
        paginationCount: Int,
        paginationStart: Int,
        folderConfig: FolderConfig
    ): List<GalleryMediaItem> {
        val videoList = arrayListOf<GalleryMediaItem>()
        var cursor: Cursor? = null
        try {
            // This follows the same null-cursor path as the image query: the function returns an
            // empty list.
            cursor = getVideoCursor(getVideoProjection(), folderConfig) ?: return emptyList()

            if (paginationStart > 0) {
                cursor.moveToPosition(paginationStart - 1)
            }

            // Every row read counts towards the page, so pages follow cursor positions.
            var readCount = 0
            do {
                if (!cursor.moveToNext()) {
                    break
                }
                readCount++

                val id = getIDFromCursor(cursor)
                val path = getPathFromCursor(cursor)
                val dateAdded = getMediaDateAdded(cursor)
                // A missing duration becomes 0, and the check below then drops the row.
                val duration = getVideoDuration(cursor) ?: 0L
                val orientation = getOrientationFromCursor(cursor)
                val fileSize = getFileSizeFromCursor(cursor) ?: 0L

                // The checks match the image rows, except that isVideo is used and a video must
                // also have a positive duration.
                if (
                    id == null
                    || path == null
                    || fileSize <= 0L
                    || !Uri.parse(path).isVideo()
                    || duration <= 0L
                ) {
                    continue
                }

                videoList.add(
                    GalleryMediaItem.Video(
                        id = id,
                        mediaUri = constructMediaUri(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            id
                        ),
                        fileName = path.substring(path.lastIndexOf("/") + 1),
                        dateAdded = dateAdded,
                        orientation = orientationMapper.mapCursorToExifOrientation(orientation),
                        duration = duration
                    )
                )
            } while (readCount < paginationCount)
        } catch (e: Exception) {
            LyrebirdErrorReporter.report(e)
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return videoList
    }

    /**
     * getColumnIndex returns -1 when the column is absent, and that case gives null, which makes
     * the caller skip the row.
     */
    private fun getIDFromCursor(cursor: Cursor): Long? {
        val mediaIdColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID)
        return if (mediaIdColumn != NO_INDEX) {
            cursor.getLong(mediaIdColumn)
        } else {
            null
        }
    }

    private fun getPathFromCursor(cursor: Cursor): String? {
        val mediaPathColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
        return if (mediaPathColumn != NO_INDEX) {
            cursor.getString(mediaPathColumn)
        } else {
            null
        }
    }

    private fun getMediaDateAdded(cursor: Cursor): Date {
        // DATE_ADDED is stored in seconds, and Date expects milliseconds, for example 60 becomes
        // 60000.
        val dateAddedColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)
        val dateAdded = if (dateAddedColumn != NO_INDEX) {
            cursor.getLong(dateAddedColumn)
        } else {
            0L
        }

        return Date(TimeUnit.SECONDS.toMillis(dateAdded))
    }

    private fun getVideoDuration(cursor: Cursor): Long? {
        // The value is returned as stored, and the caller drops any row where it is zero or
        // negative.
        val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
        return if (durationColumn != NO_INDEX) {
            cursor.getLong(durationColumn)
        } else {
            null
        }
    }

    private fun getOrientationFromCursor(cursor: Cursor): Int {
        // A missing orientation column gives 0. This happens for videos below Android Q, where the
        // video projection leaves the column out.
        val orientationColumn = cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION)
        return if (orientationColumn != NO_INDEX) {
            cursor.getInt(orientationColumn)
        } else {
            0
        }
    }

    private fun getFileSizeFromCursor(cursor: Cursor): Long? {
        // A null result from here becomes 0 in the callers, so the row is skipped.
        val fileSizeColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
        return if (fileSizeColumn != NO_INDEX) {
            cursor.getLong(fileSizeColumn)
        } else {
            null
        }
    }

    /**
     * The row id is appended as the last path segment, for example id 42 gives the content URI
     * followed by "/42".
     */
    private fun constructMediaUri(contentUri: Uri, mediaId: Long): Uri {
        return ContentUris.withAppendedId(contentUri, mediaId)
    }

    /**
     * These are the columns the cursor getters read. SIZE comes from MediaColumns, which both
     * images and videos share.
     */
    private fun getImageProjection(): Array<String> {
        return arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.ORIENTATION,
            MediaStore.MediaColumns.SIZE
        )
    }

    private fun getVideoProjection(): Array<String> {
        return arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.BUCKET_ID,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.DURATION,
            *(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                arrayOf(MediaStore.Images.Media.ORIENTATION)
            } else {
                emptyArray()
            }),
            MediaStore.MediaColumns.SIZE
        )
    }

    private fun getVideoCursor(columns: Array<String>, folderConfig: FolderConfig): Cursor? {
        // The pattern has % on both sides, so it matches any path that contains folderName
        // anywhere, not just a folder with that exact name.
        val selection = when (folderConfig) {
            is FolderConfig.Single -> {
                "${MediaStore.Video.Media.DATA} like ? "
            }

            is FolderConfig.All -> ""
        }
        val selectionArgs = when (folderConfig) {
            is FolderConfig.Single -> {
                arrayOf("%${folderConfig.folderName}%")
            }

            is FolderConfig.All -> emptyArray()
        }

        // Any exception from the query becomes null, which getVideoList treats as an empty result.
        return runCatching {
            appContext.contentResolver.query(
                getVideosUri(),
                columns,
                selection,
                selectionArgs,
                getSortOrder()
            )
        }.getOrNull()
    }

    private fun getImageCursor(columns: Array<String>, folderConfig: FolderConfig): Cursor? {
        val selection = when (folderConfig) {
            is FolderConfig.Single -> {
                "${MediaStore.Images.Media.DATA} like ? "
            }

            is FolderConfig.All -> {
                // For all folders, the selection excludes each folder in excludedFolderNames. If
                // that list is empty, the selection is null and no rows are filtered out.
                getSelectionForExcludedFolders(folderConfig.excludedFolderNames)
            }
        }
        val selectionArgs = when (folderConfig) {
            is FolderConfig.Single -> {
                arrayOf("%${folderConfig.folderName}%")
            }

            is FolderConfig.All -> {
                getSelectionArgsForExcludedFolders(folderConfig.excludedFolderNames)
            }
        }

        // As with videos, a failed query gives null, and getImageList returns an empty list.
        return runCatching {
            appContext.contentResolver.query(
                getImagesUri(),
                columns,
                selection,
                selectionArgs,
                getSortOrder()
            )
        }.getOrNull()
    }

    private fun getVideosUri(): Uri {
        val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        // On Android Q and above, setRequireOriginal asks MediaStore for the original media rather
        // than a redacted copy.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.setRequireOriginal(uri)
        } else {
            uri
        }
    }

    private fun getImagesUri(): Uri {
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.setRequireOriginal(uri)
        } else {
            uri
        }
    }

    private fun getSortOrder(): String {
        // The Video constant is used for both queries; it names the same date_added column that
        // images use.
        return "${MediaStore.Video.Media.DATE_ADDED} DESC"
    }

    private fun getSelectionForExcludedFolders(excludedFolders: List<String>): String? {
        if (excludedFolders.isEmpty()) return null

        // Each excluded folder adds one NOT LIKE clause, and the clauses are joined with AND. For
        // example, three folders give three clauses, so a path must avoid all three names.
        return buildString {
            append("${MediaStore.Images.Media.DATA} NOT LIKE ?")
            for (i in 1 until excludedFolders.size) {
                append(" AND ${MediaStore.Images.Media.DATA} NOT LIKE ?")
            }
        }
    }

    private fun getSelectionArgsForExcludedFolders(excludedFolders: List<String>): Array<String>? {
        if (excludedFolders.isEmpty()) return null

        // The arguments follow the placeholders in the same order and number, for example
        // ["Downloads","Screenshots"] gives ["%Downloads%","%Screenshots%"].
        return excludedFolders.map { "%$it%" }.toTypedArray()
    }
}
