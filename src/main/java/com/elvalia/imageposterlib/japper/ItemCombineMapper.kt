/*
 * Merges parsed asset and remote responses into one list, with asset items first and remote items
 * after. Each item and its data get an origin and the item's id. Remote items are deep-copied,
 * then their icon, lut, acv and layer URLs are prefixed with the response's prefixUrl.
 */
package com.elvalia.imageposterlib.japper

import com.elvalia.imageposterlib.model.MappedResponseData
import com.elvalia.imageposterlib.model.Origin
import com.elvalia.japperlib.data.Status
import com.elvalia.japperlib.repository.mapper.CombineMapper

class ItemCombineMapper : CombineMapper<ResponseData, MappedResponseData> {

    override fun combine(
        assetModel: ResponseData?,
        remoteModel: ResponseData?,
        status: Status
    ): MappedResponseData {
        val list = mutableListOf<BaseItem>()

        // Either model may be null and then adds nothing; filterIsInstance also drops null
        // entries.
        assetModel?.items
            ?.filterIsInstance<BaseItem>()
            ?.forEach {
                it.origin = Origin.ASSET
                it.data.origin = Origin.ASSET
                it.data.itemId = it.itemId
                list.add(it)
            }

        remoteModel?.items
            ?.filterIsInstance<BaseItem>()
            ?.forEach { parsed ->
                parsed.origin = Origin.REMOTE
                parsed.data.origin = Origin.REMOTE
                parsed.data.itemId = parsed.itemId
                // Japper may combine the same parsed remoteModel more than once: the prefix goes on
                // a copy, so it is added once.
                val it = parsed.copy(data = parsed.data.copy(
                    backgroundData = parsed.data.backgroundData.copy(),
                    foregroundLayers = parsed.data.foregroundLayers.map { layer -> layer.copy() }
                ))
                it.iconUrl = remoteModel.prefixUrl + it.iconUrl

                // Null or empty paths stay as they are, so no bare prefix appears; background and
                // layer URLs are always prefixed.
                if (!it.data.lutFilePath.isNullOrEmpty()) {
                    it.data.lutFilePath = remoteModel.prefixUrl + it.data.lutFilePath
                }

                if (!it.data.acvFilePath.isNullOrEmpty()) {
                    it.data.acvFilePath = remoteModel.prefixUrl + it.data.acvFilePath
                }

                it.data.backgroundData.url =
                    remoteModel.prefixUrl + it.data.backgroundData.url

                it.data.foregroundLayers.forEach { layerData ->
                    layerData.url = remoteModel.prefixUrl + layerData.url
                }

                list.add(it)
            }

        // Items whose ids appear in both sources are both kept; nothing is deduplicated here.
        return MappedResponseData(list)
    }
}
