package com.elvalia.photoeditorlib.history.data

import android.graphics.Bitmap

/**
 * A history step as [com.elvalia.photoeditorlib.history.cache.DiskCache] stores it: the bitmap
 * under its key.
 */
data class CachedData(val cachedInfo: CachedInfo, val bitmap: Bitmap?)

/** The key a step's bitmap is stored under. */
data class CachedInfo(val bitmapKey: String)
