/*
 * Wraps a downloading collection for a progress row. Its maximum and current progress come from
 * the total and downloaded counts.
 */
package net.elvalia.stickerkeyboardlib.ui.keyboard.collections.model

import android.content.Context
import com.elvalia.stickerlibdata.repository.collection.downloading.DownloadingStickerCollection
import net.elvalia.stickerkeyboardlib.R

/**
 * The row of a collection whose stickers are downloading, with how many have arrived.
 */
data class CollectionDownloadingItem(val downloadingStickerCollection: DownloadingStickerCollection) {

    fun getMaxProgress(): Int = downloadingStickerCollection.totalCount

    fun getCurrentProgress(): Int = downloadingStickerCollection.downloadedCount

    /**
     * Both counts go into the format string, downloaded first: with 3 of 10 done the arguments are
     * 3 then 10.
     */
    fun getDownloadingText(context: Context): String = context.getString(
        R.string.stickerkeyboardlib_collection_downloading,
        downloadingStickerCollection.downloadedCount,
        downloadingStickerCollection.totalCount
    )
}
