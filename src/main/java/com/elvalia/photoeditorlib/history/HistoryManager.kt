package com.elvalia.photoeditorlib.history

import android.content.Context
import android.graphics.Bitmap
import com.elvalia.photoeditorlib.history.cache.DiskCache
import com.elvalia.photoeditorlib.history.data.CachedData
import com.elvalia.photoeditorlib.history.data.CachedInfo
import java.util.UUID

/**
 * The editor's steps, oldest first, each kept in [DiskCache] under its key; [index] is the step on
 * screen. A new step drops the steps that were undone; a step the cache evicted is forgotten.
 * Called from one thread at a time.
 */
class HistoryManager(context: Context) {

    private val keys = mutableListOf<String>()
    private var index = -1

    init {
        DiskCache.init(context)
        DiskCache.onBitmapKeyDeleted = { key ->
            val position = keys.indexOf(key)
            if (position >= 0) {
                keys.removeAt(position)
                if (position <= index) index--
            }
        }
    }

    /** Stores [bitmap] as the newest step; false when it could not be written. */
    fun push(bitmap: Bitmap): Boolean {
        while (keys.size > index + 1) DiskCache.clearCache(keys.removeAt(keys.size - 1))
        val key = NamingConstants.BITMAP_KEY_PREFIX + UUID.randomUUID()
        keys += key
        index = keys.size - 1
        if (!DiskCache.put(CachedData(CachedInfo(key), bitmap))) {
            keys.remove(key)
            index = keys.size - 1
            return false
        }
        return true
    }

    fun canUndo() = index > 0

    fun canRedo() = index < keys.size - 1

    /** The step before the one on screen, or null when there is none or it can't be read. */
    fun undo(): Bitmap? = if (canUndo()) move(-1) else null

    fun redo(): Bitmap? = if (canRedo()) move(1) else null

    private fun move(step: Int): Bitmap? {
        index += step
        return DiskCache.get(keys[index])
    }

    fun clear() {
        DiskCache.onBitmapKeyDeleted = null
        DiskCache.clearAllCache()
        keys.clear()
        index = -1
    }
}
