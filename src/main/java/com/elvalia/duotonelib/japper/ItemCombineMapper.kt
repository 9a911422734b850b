/*
 * Merges asset and remote ResponseData into one ItemResponseWrapper, mapping each item with mapTo
 * and tagging it with its Origin.
 */
package com.elvalia.duotonelib.japper

import com.elvalia.duotonelib.model.ItemDataModel
import com.elvalia.duotonelib.model.ItemResponseWrapper
import com.elvalia.duotonelib.model.Origin
import com.elvalia.japperlib.data.Status
import com.elvalia.japperlib.repository.mapper.CombineMapper

class ItemCombineMapper : CombineMapper<ResponseData, ItemResponseWrapper> {
    override fun combine(assetModel: ResponseData?, remoteModel: ResponseData?, status: Status): ItemResponseWrapper {
        val responseItems = mutableListOf<ItemDataModel>()
        // Asset items come first, then remote ones. A null model or null item list adds nothing,
        // two nulls give an empty list, and duplicates are kept.
        assetModel?.run { items?.forEach { responseItems.add(it.mapTo(Origin.ASSET)) } }
        remoteModel?.run { items?.forEach { responseItems.add(it.mapTo(Origin.REMOTE)) } }
        return ItemResponseWrapper(responseItems)
    }

}
