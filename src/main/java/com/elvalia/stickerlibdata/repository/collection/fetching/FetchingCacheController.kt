/*
 * Records each collection fetch in the inherited state cache; every call replaces that id's
 * previous state and wakes the cache's observers.
 */
package com.elvalia.stickerlibdata.repository.collection.fetching

import com.elvalia.android_core.data.Resource
import com.elvalia.stickerlibdata.repository.collection.CollectionStateCache
import com.elvalia.stickerlibdata.repository.collection.FetchingStickerCollection

/**
 * Collections whose data is being fetched, has failed or has been fetched.
 */
class FetchingCacheController : CollectionStateCache<FetchingStickerCollection>() {

    fun fetching(collectionId: Int) =
        put(collectionId, Resource.loading(FetchingStickerCollection(collectionId)))

    /**
     * The combiner shows this state because it is not a success, and isFailed lets it read as a
     * failure.
     */
    fun fetchError(collectionId: Int, throwable: Throwable) =
        put(collectionId, Resource.error(FetchingStickerCollection(collectionId, isFailed = true), throwable))

    /**
     * The combiner drops a successful fetch state, so the stored or asset collection has to take
     * its place.
     */
    fun fetchComplete(collectionId: Int, stickerCount: Int) =
        put(collectionId, Resource.success(FetchingStickerCollection(collectionId, stickerCount)))
}
