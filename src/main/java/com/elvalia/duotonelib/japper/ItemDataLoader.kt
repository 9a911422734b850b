/*
 * Builds one Japper request for the duotone items that names both a JSON file in the app's assets
 * and one on the CDN. It returns Japper's stream of Resource states, and ItemCombineMapper turns
 * both parsed files into one ItemResponseWrapper.
 */
package com.elvalia.duotonelib.japper

import com.elvalia.common_libs.CommonLibrary
import com.elvalia.duotonelib.model.ItemResponseWrapper
import com.elvalia.japperlib.core.Japper
import com.elvalia.japperlib.core.JapperRequest
import com.elvalia.japperlib.data.Resource
import io.reactivex.Observable

class ItemDataLoader(private val japper: Japper) {

    /**
     * The asset and remote catalogues merged by [ItemCombineMapper].
     */
    fun loadItemData(): Observable<Resource<ItemResponseWrapper>> {
        val request = JapperRequest
            .Builder(ResponseData::class.java)
            .assetJsonPath(ASSET_PATH)
            .remoteJsonPath("${CommonLibrary.getCdnBaseUrl()}$REMOTE_RELATIVE_PATH")
            .combineMapper(ItemCombineMapper())
            .build()
        return japper.fetch(request)
    }

    companion object {
        private const val ASSET_PATH = "asset_duotone_items.json"
        /**
         * This is appended to the CDN base URL, so it starts with a slash.
         */
        private const val REMOTE_RELATIVE_PATH = "/duotone/duotone_items.json"
    }
}
