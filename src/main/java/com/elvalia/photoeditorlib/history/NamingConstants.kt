/*
 * String prefixes for cache file names and bitmap keys in the history cache.
 */
package com.elvalia.photoeditorlib.history

object NamingConstants {

    const val CACHE_FILENAME_PREFIX = "cache_"
    const val BITMAP_KEY_PREFIX = "bitmap_"
}
