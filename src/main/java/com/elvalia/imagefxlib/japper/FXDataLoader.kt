/*
 * Builds one request that pairs the bundled asset JSON with a remote JSON under the CDN base URL,
 * both parsed as FXResponse, and passes it to Japper.fetch. FXCombineMapper merges the two sources
 * into a single FXDataWrapper carried in each emitted Resource.
 */
package com.elvalia.imagefxlib.japper

import com.elvalia.common_libs.CommonLibrary
import com.elvalia.imagefxlib.model.FXDataWrapper
import com.elvalia.japperlib.core.Japper
import com.elvalia.japperlib.core.JapperRequest
import com.elvalia.japperlib.data.Resource
import com.elvalia.japperlib.repository.mapper.CombineMapper

import io.reactivex.Observable

internal class FXDataLoader(private val japper: Japper) {

    fun loadFXData(): Observable<Resource<FXDataWrapper>> {
        val japperRequest = JapperRequest.Builder(FXResponse::class.java)
            .assetJsonPath(ASSET_PATH)
            .remoteJsonPath(remotePath())
            .combineMapper(FXCombineMapper() as CombineMapper<FXResponse, FXDataWrapper>)
            .build()

        return japper.fetch(japperRequest)
    }

    companion object {
        private const val ASSET_PATH = "asset_fx_v2.json"
        /**
         * This path already starts with a slash, so a base URL ending in one yields a double
         * slash.
         */
        private const val REMOTE_RELATIVE_PATH = "/fx-overlay-v2/remote_fx_v2.json"

        private fun remotePath(): String {
            val baseUrl = CommonLibrary.getCdnBaseUrl()
            return "$baseUrl$REMOTE_RELATIVE_PATH"
        }
    }
}
