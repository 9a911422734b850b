package com.elvalia.imageposterlib.itemloader

import com.elvalia.filebox.core.FileBoxMultiResponse
import com.elvalia.imageposterlib.japper.BaseItem

/**
 * The chosen item, ready for its layers to be read: from the assets, from the files a remote
 * item was downloaded to, or an item without layers.
 */
sealed class ItemLoadResult(open val item: BaseItem) {

    data class AssetItemLoadResult(override val item: BaseItem) : ItemLoadResult(item)

    data class RemoteItemLoadResult(
        override val item: BaseItem,
        val fileBoxMultiResponse: FileBoxMultiResponse
    ) : ItemLoadResult(item)

    data class EmptyItemLoadResult(override val item: BaseItem) : ItemLoadResult(item)
}
