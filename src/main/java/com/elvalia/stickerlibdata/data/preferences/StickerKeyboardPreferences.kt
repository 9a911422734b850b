/*
 * Stores sticker keyboard timestamps and per-collection flags in one private SharedPreferences
 * file, shared by every instance created in the same app. Each setter writes through an editor and
 * apply(), which updates memory at once and saves to disk in the background, so a read right after
 * a set sees the new value. Getters return 0 or false for keys that were never written or were
 * cleared, so 0 stands for no recorded time.
 */
package com.elvalia.stickerlibdata.data.preferences

import android.content.Context
import android.content.SharedPreferences

class StickerKeyboardPreferences(context: Context) {

    /**
     * Holding the application context rather than the given one keeps this object from pinning an
     * Activity.
     */
    private val appContext = context.applicationContext
    private val sharedPref =
        appContext.getSharedPreferences(
            PREFERENCES_NAME + "com.elvalia.stickerlibdata",
            Context.MODE_PRIVATE
        )

    fun setServiceUpdateTime(dateTimeInMillis: Long) {
        val editor = sharedPref.edit()
        editor.putLong(KEY_SERVICE_UPDATE_TIME, dateTimeInMillis)
        editor.apply()
    }

    fun setMarketServiceUpdateTime(dateTimeInMillis: Long) {
        val editor = sharedPref.edit()
        editor.putLong(KEY_MARKET_SERVICE_UPDATE_TIME, dateTimeInMillis)
        editor.apply()
    }

    fun getServiceUpdateTime(): Long {
        return sharedPref.getLong(KEY_SERVICE_UPDATE_TIME, 0)
    }

    fun getMarketServiceUpdateTime(): Long {
        return sharedPref.getLong(KEY_MARKET_SERVICE_UPDATE_TIME, 0)
    }

    fun setCollectionUpdateTime(collectionId: Int, dateTimeInMillis: Long) {
        val editor = sharedPref.edit()
        // Each key is the prefix plus the id, so id 12 gives KEY_COLLECTION_12 and every
        // collection keeps its own time.
        editor.putLong(KEY_COLLECTION_UPDATE_TIME_PREFIX + collectionId, dateTimeInMillis)
        editor.apply()
    }

    fun getCollectionUpdateTime(collectionId: Int): Long {
        return sharedPref.getLong(KEY_COLLECTION_UPDATE_TIME_PREFIX + collectionId, 0)
    }

    fun isNewCollectionSeen(collectionId: Int): Boolean {
        return sharedPref.getBoolean(KEY_COLLECTION_SEEN_PREFIX + collectionId, false)
    }

    fun setNewCollectionSeen(collectionId: Int) {
        val editor = sharedPref.edit()
        // This flag is only ever set to true, and no method here resets it except clearAllData.
        editor.putBoolean(KEY_COLLECTION_SEEN_PREFIX + collectionId, true)
        editor.apply()
    }

    fun clearServiceUpdateTime() {
        val editor = sharedPref.edit()
        editor.remove(KEY_SERVICE_UPDATE_TIME)
        editor.apply()
    }

    fun clearCollectionUpdateTime(collectionId: Int) {
        val editor = sharedPref.edit()
        editor.remove(KEY_COLLECTION_UPDATE_TIME_PREFIX + collectionId)
        editor.apply()
    }

    fun clearAllData() {
        val editor = sharedPref.edit()
        // Removes every key in this file, including all per-collection times and seen flags.
        editor.clear()
        editor.apply()
    }

    companion object {
        private const val PREFERENCES_NAME = "StickerKetboardPreferences"
        private const val KEY_SERVICE_UPDATE_TIME = "KEY_SERVICE_UPDATE_TIME"
        private const val KEY_MARKET_SERVICE_UPDATE_TIME = "KEY_MARKET_SERVICE_UPDATE_TIME"
        private const val KEY_COLLECTION_SEEN_PREFIX = "KEY_SEEN_COLLECTION_"
        private const val KEY_COLLECTION_UPDATE_TIME_PREFIX = "KEY_COLLECTION_"
    }
}
