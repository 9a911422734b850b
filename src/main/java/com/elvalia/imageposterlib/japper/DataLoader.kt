/*
 * Builds a Japper request that reads the bundled asset JSON and the remote JSON under the CDN base
 * URL. It merges them with ItemCombineMapper and returns Japper's observable of Resource-wrapped
 * results.
 */
package com.elvalia.imageposterlib.japper

import com.elvalia.common_libs.CommonLibrary
import com.elvalia.imageposterlib.model.MappedResponseData
import com.elvalia.japperlib.core.Japper
import com.elvalia.japperlib.core.JapperRequest
import com.elvalia.japperlib.data.Resource

import io.reactivex.Observable

class DataLoader(private val japper: Japper) {

    companion object {

        private const val ASSET_PATH = "asset_poster_items_v2.json"

        private const val REMOTE_RELATIVE_PATH = "/posterlib/image_posterlib_items_v2.json"

        /**
         * A function rather than a constant, so each request reads the CDN base URL current at
         * that call.
         */
        private fun remotePath() = CommonLibrary.getCdnBaseUrl() + REMOTE_RELATIVE_PATH
    }

    fun loadData(): Observable<Resource<MappedResponseData>> {
        val request = JapperRequest.Builder(ResponseData::class.java)
            .assetJsonPath(ASSET_PATH)
            .remoteJsonPath(remotePath())
            .combineMapper(ItemCombineMapper())
            .build()

        return japper.fetch(request)
    }
}
