/*
 * Fetches one collection's JSON from the sticker service, by id, from a URL built from
 * ServiceProvider's settings.
 */
package com.elvalia.stickerlibdata.data.remote.collection

import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata
import com.elvalia.stickerlibdata.data.remote.ServiceProvider
import com.elvalia.stickerlibdata.data.remote.model.RemoteStickerCollection
import io.reactivex.Single

class RemoteCollectionDataSource {

    /**
     * Fetches `<api>/collection/<collectionId>.json`.
     */
    fun fetchCollection(collectionMetadata: CollectionMetadata): Single<RemoteStickerCollection> =
        Single.defer {
            // Inside defer, the URL is built and the request made again on each subscription,
            // using the apiUrl value current at that time. The parts are joined without
            // separators, so for id 12 the file part is 12.json.
            ServiceProvider.stickerService.getCollection(
                ServiceProvider.apiUrl + ServiceProvider.API_DIRECTORY_COLLECTIONS +
                    collectionMetadata.collectionId + ".json"
            )
        }
}
