package com.elvalia.stickerlibdata

import com.elvalia.stickerlibdata.data.db.DBServiceLocator
import com.elvalia.stickerlibdata.domain.StickerCollectionUsecaseProvider

/**
 * The database and the collection use case are kept once per process; each test's app has its own
 * files.
 */
fun resetStickerDataSingletons() {
    DBServiceLocator::class.java.getDeclaredField("database").apply { isAccessible = true }.set(DBServiceLocator, null)
    StickerCollectionUsecaseProvider::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
}
