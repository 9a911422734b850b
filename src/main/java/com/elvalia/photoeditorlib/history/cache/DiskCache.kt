/*
 * Keeps history bitmaps as JPEG files in a cache folder and tracks them in a key-to-path map kept
 * in access order. init must run first, because it picks the folder and wipes earlier files. put
 * writes a file for a new key, then evicts the least recently used entries while more than 32
 * remain. get decodes the mapped path and falls back to the file name derived from the key.
 * onBitmapKeyDeleted receives the key after an eviction, a put that throws, or an unreadable file.
 */
package com.elvalia.photoeditorlib.history.cache

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.elvalia.errorreporterlib.LyrebirdErrorReporter
import com.elvalia.photoeditorlib.history.NamingConstants
import com.elvalia.photoeditorlib.history.data.CachedData
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.FilenameFilter
import java.util.Collections

object DiskCache {

    private const val IO_BUFFER_SIZE = 8 * 1024

    private const val HISTORY_CACHE_DIR = "historymanager"
    private const val INITIAL_CAPACITY = 16
    private const val LOAD_FACTOR = 0.75F

    /**
     * Caps evictions per put, so one put removes at most four entries even if the map stays above
     * 32.
     */
    private const val MAX_REMOVALS = 4

    var onBitmapKeyDeleted: ((String) -> Unit)? = null

    /**
     * Mirrors the map size after each add or remove; flushCache reads this value instead of the
     * map.
     */
    private var cacheSize = 0

    /**
     * linked hashmap
     *  - access order
     *  - synchronized
     */
    private val bitmapKeyBitmapPathMap = Collections.synchronizedMap(
        LinkedHashMap<String, String>(INITIAL_CAPACITY, LOAD_FACTOR, true)
    )

    /**
     * Until init runs, reading this throws, and the public methods catch and report that.
     */
    private lateinit var mCacheDir: File

    /**
     * Matches only names with the cache prefix, so clearing the folder leaves other files alone.
     */
    private val cacheFileFilter = FilenameFilter { _, filename ->
        filename.startsWith(NamingConstants.CACHE_FILENAME_PREFIX)
    }

    fun init(context: Context) {
        // The folder is chosen only on the first call; later calls keep it but still wipe it.
        if (!::mCacheDir.isInitialized) {
            mCacheDir = File(
                (try {
                    // Prefers the external cache dir; a null result or an exception falls back to
                    // internal storage.
                    context.externalCacheDir?.path ?: context.cacheDir.path
                } catch (e: Exception) {
                    context.cacheDir.path
                }) + File.separator + HISTORY_CACHE_DIR
            )
        }
        if (!mCacheDir.exists()) {
            mCacheDir.mkdir()
        }
        // Starts empty: files left from earlier runs are deleted and the map is cleared.
        clearAllCache()
    }

    fun get(bitmapKey: String): Bitmap? {
        synchronized(bitmapKeyBitmapPathMap) {
            return try {
                var bitmap: Bitmap? = null
                // Reading the access-order map moves this key to the newest end, sparing it from
                // the next eviction.
                val filePath = bitmapKeyBitmapPathMap[bitmapKey]
                if (filePath != null) {
                    bitmap = BitmapFactory.decodeFile(filePath)
                }
                // Unmapped keys or undecodable files fall back to the derived path, e.g. key abc
                // reads <dir>/cache_abc.
                bitmap ?: getOnlyBitmap(bitmapKey)
            } catch (e: Exception) {
                LyrebirdErrorReporter.report(e)
                bitmapKeyBitmapPathMap.remove(bitmapKey)
                return null
            }
        }
    }

    private fun getOnlyBitmap(bitmapKey: String): Bitmap? {
        val bitmap = BitmapFactory.decodeFile(provideBitmapFilePath(mCacheDir, bitmapKey))
        if (bitmap == null) {
            // The file is missing or unreadable, so it is deleted, and the listener is told here
            // because clearCache is called without notify.
            clearCache(bitmapKey)
            onBitmapKeyDeleted?.invoke(bitmapKey)
        }
        return bitmap
    }

    fun put(data: CachedData): Boolean {
        synchronized(bitmapKeyBitmapPathMap) {
            // An existing key is never overwritten; put returns false and the old file stays.
            return if (bitmapKeyBitmapPathMap[data.cachedInfo.bitmapKey] == null) {
                try {
                    val localFilePath = provideBitmapFilePath(
                        mCacheDir,
                        data.cachedInfo.bitmapKey
                    )
                    // A null bitmap throws here and is handled by the catch below like any other
                    // error.
                    val isWriteBitmapSuccess = writeBitmapToFile(data.bitmap!!, localFilePath)
                    if (isWriteBitmapSuccess) {
                        putBitmapPathToList(data.cachedInfo.bitmapKey, localFilePath)
                    } else {
                        return false
                    }
                } catch (e: Exception) {
                    LyrebirdErrorReporter.report(e)
                    // The key is not mapped yet, so this deletes the file by its derived path and
                    // notifies the listener.
                    clearCache(data.cachedInfo.bitmapKey, notifyBitmapKeyDeleted = true)
                    return false
                } finally {
                    // Runs even on the early false return, while the lock is still held, which
                    // iterating the synchronized map requires.
                    flushCache()
                }
                true
            } else {
                false
            }
        }
    }

    fun clearCache(
        bitmapKey: String,
        notifyBitmapKeyDeleted: Boolean = false
    ) {
        try {
            // Known keys use the stored path and leave the map; unknown keys still have the file
            // at the derived path deleted.
            val filePath = bitmapKeyBitmapPathMap[bitmapKey]
            if (filePath != null) {
                val file = File(filePath)
                file.delete()
                bitmapKeyBitmapPathMap.remove(bitmapKey)
                cacheSize = bitmapKeyBitmapPathMap.size
            } else {
                val localFilePath = provideBitmapFilePath(mCacheDir, bitmapKey)
                val file = File(localFilePath)
                file.delete()
            }
        } catch (e: Exception) {
            LyrebirdErrorReporter.report(e)
        } finally {
            // Notifies even when deletion failed or the key was unknown.
            if (notifyBitmapKeyDeleted) {
                onBitmapKeyDeleted?.invoke(bitmapKey)
            }
        }
    }

    fun clearAllCache() {
        try {
            clearAllCache(mCacheDir)
            // Files are deleted first; if that throws, the map and the count keep their old state.
            bitmapKeyBitmapPathMap.clear()
            cacheSize = 0
        } catch (e: Exception) {
            LyrebirdErrorReporter.report(e)
        }
    }

    /**
     * put bitmapPath to list
     */
    private fun putBitmapPathToList(key: String, bitmapPath: String) {
        bitmapKeyBitmapPathMap[key] = bitmapPath
        cacheSize = bitmapKeyBitmapPathMap.size
    }

    /**
     * removes the eldest entries while the cache holds more than 32 items
     */
    private fun flushCache() {
        var i = 0
        // Example: a put that brings the map to 33 entries evicts one entry, i becomes 1, and the
        // removal is reported.
        while (i < MAX_REMOVALS && cacheSize > 32) {
            // The first entry in iteration order is the least recently accessed, because the map
            // uses access order.
            val eldest = bitmapKeyBitmapPathMap.entries.iterator().next()
            clearCache(eldest.key, notifyBitmapKeyDeleted = true)
            i++
        }
        if (i > 0) {
            LyrebirdErrorReporter.report(
                Throwable("DiskCache full capacity, removedItemCount : $i")
            )
        }
    }

    /**
     * writes bitmap to file
     */
    private fun writeBitmapToFile(
        bitmap: Bitmap,
        file: String
    ): Boolean {
        return try {
            // Returns compress's result; JPEG at quality 90 is lossy and drops alpha, and use
            // closes the stream even on failure.
            BufferedOutputStream(FileOutputStream(file), IO_BUFFER_SIZE).use { out ->
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    90,
                    out
                )
            }
        } catch (e: Exception) {
            LyrebirdErrorReporter.report(e)
            false
        }
    }

    /**
     * image files starts with cache_
     */
    private fun provideBitmapFilePath(cacheDir: File, key: String): String {
        return cacheDir.absolutePath + File.separator + NamingConstants.CACHE_FILENAME_PREFIX + key
    }

    /**
     * clear all cache files in given directory
     */
    private fun clearAllCache(cacheDir: File) {
        val localCacheFiles = cacheDir.listFiles(cacheFileFilter)
        // listFiles returns null if the folder is missing or unreadable, leaving nothing to
        // delete.
        if (localCacheFiles != null) {
            for (file in localCacheFiles) {
                file.delete()
            }
        }
    }
}
