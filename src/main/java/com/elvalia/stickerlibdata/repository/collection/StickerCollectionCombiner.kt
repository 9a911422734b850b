package com.elvalia.stickerlibdata.repository.collection

import com.elvalia.android_core.data.Resource
import com.elvalia.android_core.data.Status
import com.elvalia.stickerlibdata.data.StickerCollection
import com.elvalia.stickerlibdata.data.asset.model.AssetStickerCollection
import io.reactivex.functions.Function

/**
 * Takes the latest states of each collection's four sources, in the order the repository lists
 * them (asset, local, fetching, downloading), and keeps one per collection: a running download,
 * else the stored collection, else the asset one, else the fetch in progress or failed. A
 * collection with none of these is left out.
 */
class StickerCollectionCombiner : Function<Array<Any>, List<Resource<StickerCollection>>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(sources: Array<Any>): List<Resource<StickerCollection>> {
        val result = mutableListOf<Resource<StickerCollection>>()
        for (index in sources.indices step SOURCES_PER_COLLECTION) {
            val asset = sources[index] as Resource<StickerCollection>
            val local = sources[index + 1] as Resource<StickerCollection>
            val fetching = sources[index + 2] as Resource<StickerCollection>
            val downloading = sources[index + 3] as Resource<StickerCollection>
            val chosen = when {
                downloading.data != null && downloading.status == Status.LOADING -> downloading
                local.data != null -> local
                (asset.data as? AssetStickerCollection)?.isEmpty() == false -> asset
                fetching.data != null && fetching.status != Status.SUCCESS -> fetching
                else -> null
            }
            chosen?.let { result.add(it) }
        }
        return result
    }

    private companion object {
        const val SOURCES_PER_COLLECTION = 4
    }
}
