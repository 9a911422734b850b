/*
 * Saves bitmaps as PNG files in an app cache folder and looks up their paths by id. Each saved
 * name starts with the prefix given at construction. Construction starts a background sweep that
 * deletes files whose names do not contain that prefix. Paths are kept in an in-memory map, filled
 * both when a bitmap is saved and when a lookup finds a matching file on disk.
 */
package com.elvalia.magiclib.downloader.cache

import android.content.Context
import android.graphics.Bitmap
import com.elvalia.common_libs.R
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream

/**
 * Cache resources.
 */
class MagicFileCache(context: Context,
                     private val cachePrefix: Long) {

    companion object {
        private const val FOLDER_MAGIC_CACHE = "magic_cache/"
    }

    private val directoryPath: String =
            context.cacheDir.toString() + context.getString(R.string.directory) + FOLDER_MAGIC_CACHE
    private val magicFilePathMap = HashMap<String, String>()

    init {
        clearCache()
    }

    /**
     * Cache item.
     */
    fun cacheItem(magicId: String, magicBitmap: Bitmap?): Single<String> {
        return Single.create {
            if (magicBitmap == null || magicBitmap.isRecycled) {
                // A null or recycled bitmap is not written. It yields an empty string and nothing
                // is recorded.
                it.onSuccess("")
            } else {
                val saved = save(magicId, magicBitmap)
                magicFilePathMap[magicId] = saved
                it.onSuccess(saved)
            }
        }
    }

    /**
     * Gets the file path.
     */
    fun get(magicId: String): String? {
        val fromMap = magicFilePathMap[magicId]

        return fromMap
                ?: (File(directoryPath).listFiles()?.find {
                    it.name.contains("${cachePrefix}$magicId.png")
                }?.absolutePath?.also {
                    magicFilePathMap[magicId] = it
                })
    }

    /**
     * Clears cache.
     */
    private fun clearCache() {
        Completable.create {
            File(directoryPath).listFiles()
                    ?.filter {
                        !it.name.contains(cachePrefix.toString())
                    }
                    ?.forEach {
                        it.delete()
                    }
        }.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe()
    }

    /**
     * Saves bitmap to storage.
     */
    private fun save(magicId: String, bitmap: Bitmap): String {
        // For example, prefix 42 and id star give the file 42star.png in the cache folder.
        val filePath = "$directoryPath$cachePrefix${magicId}.png"
        val file = File(filePath)
        file.parentFile?.mkdirs()
        val out = FileOutputStream(filePath)
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
        } finally {
            out.close()
        }
        return filePath
    }
}
