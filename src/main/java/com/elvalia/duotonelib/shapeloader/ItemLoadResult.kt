package com.elvalia.duotonelib.shapeloader

import com.elvalia.duotonelib.model.ItemDataModel
import com.elvalia.filebox.core.FileBoxMultiResponse

/**
 * Where the layer images of the chosen item are read from.
 */
sealed class ItemLoadResult {

    class AssetItemLoadResult(val itemDataModel: ItemDataModel) : ItemLoadResult()

    /** The item's layers as the download left them. */
    class RemoteItemLoadResult(
        val itemDataModel: ItemDataModel,
        val fileBoxMultiResponse: FileBoxMultiResponse
    ) : ItemLoadResult()

    object EmptyItemLoadResult : ItemLoadResult()
}
