package com.elvalia.stickerlibdata.data.asset.collection

import com.elvalia.android_core.data.Resource
import com.elvalia.stickerlibdata.data.StickerCollection
import com.elvalia.stickerlibdata.data.asset.model.AssetStickerCollection
import io.reactivex.Observable

class AssetCollectionDataSource {

    /**
     * Get sticker collection with given [collectionId].
     */
    fun getStickerCollection(collectionId: Int): Observable<Resource<StickerCollection>> {
        // Emits a single onNext and never onComplete, so subscribers waiting for completion keep
        // waiting after the one value.
        return Observable.create { emitter ->
            val collection = COLLECTIONS_MAP[collectionId] ?: AssetStickerCollection.empty()
            emitter.onNext(Resource.success(collection))
        }
    }

    /**
     * Ids run consecutively from 0 to 12, and each one names exactly one collection.
     */
    companion object {

        /**
         * Unique collection id of emoji face collection.
         */
        val COLLECTION_ID_EMOJI_FACE = 0

        /**
         * Unique collection id of emoji animals nature collection.
         */
        val COLLECTION_ID_EMOJI_ANIMALS_NATURE = 1

        /**
         * Unique collection id of emoji food drink collection.
         */
        val COLLECTION_ID_EMOJI_FOOD_DRINK = 2

        /**
         * Unique collection id of emoji activity collection.
         */
        val COLLECTION_ID_EMOJI_ACTIVITY = 3

        /**
         * Unique collection id of emoji travel places collection.
         */
        val COLLECTION_ID_EMOJI_TRAVEL_PLACES = 4

        /**
         * Unique collection id of emoji objects collection.
         */
        val COLLECTION_ID_EMOJI_OBJECTS = 5

        /**
         * Unique collection id of emoji symbols collection.
         */
        val COLLECTION_ID_EMOJI_SYMBOLS = 6

        /**
         * Unique collection id of emoji flag collection.
         */
        val COLLECTION_ID_EMOJI_FLAG = 7

        /**
         * Unique collection id of cute selfies collection.
         */
        val COLLECTION_ID_CUTE_SELFIES = 8

        /**
         * Unique collection id of love is in the air v1 collection.
         */
        val COLLECTION_ID_LOVE_IS_IN_THE_AIR_1 = 9

        /**
         * Unique collection id of grime art collection.
         */
        val COLLECTION_ID_GRIME_ART = 10

        /**
         * Unique collection id of angelic collection.
         */
        val COLLECTION_ID_ANGELIC = 11

        /**
         * Unique collection id of watercolor v1 collection.
         */
        val COLLECTION_ID_WATERCOLOR_1 = 12

        /**
         * Keyed by the collection ids above; any id with no entry falls back to the empty
         * collection.
         */
        private val COLLECTIONS_MAP = HashMap<Int, AssetStickerCollection>()
    }
}
