package net.elvalia.stickerkeyboardlib.ui.keyboard.collections.model

import android.content.Context
import com.elvalia.stickerlibdata.repository.collection.FetchingStickerCollection
import net.elvalia.stickerkeyboardlib.R

/**
 * The row of a remote collection whose data is loading, or failed to load.
 */
data class CollectionFetchingItem(val fetchingStickerCollection: FetchingStickerCollection) {

    fun getMaxProgress(): Int = 1

    fun getCurrentProgress(): Int = 0

    fun getLoadingDescription(context: Context): String = context.getString(
        if (fetchingStickerCollection.isFailed) R.string.stickerkeyboardlib_collection_failed
        else R.string.stickerkeyboardlib_collection_loading
    )
}
