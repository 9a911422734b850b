/*
 * Builds one Japper request for the drip catalogue and returns Japper's stream of resources,
 * leaving subscription and threading to the caller. The remote path is the CDN base URL, read on
 * each call, plus a relative path, and the mapper merges the asset and remote results.
 */
package com.elvalia.imagedriplib.view.drip.japper

import com.elvalia.common_libs.CommonLibrary
import com.elvalia.imagedriplib.view.drip.model.DripDataModel
import com.elvalia.japperlib.core.Japper
import com.elvalia.japperlib.core.JapperRequest
import com.elvalia.japperlib.data.Resource
import io.reactivex.Observable

/** The drip catalogue from the bundled asset JSON and the CDN's JSON, combined by [DripCombineMapper]. */
class DripDataLoader(private val japper: Japper) {

    fun loadDripData(): Observable<Resource<List<DripDataModel>>> {
        val japperRequest = JapperRequest.Builder(DripResponse::class.java)
            .assetJsonPath(ASSET_PATH)
            .remoteJsonPath(CommonLibrary.getCdnBaseUrl() + REMOTE_RELATIVE_PATH)
            .combineMapper(DripCombineMapper())
            .build()
        return japper.fetch(japperRequest)
    }

    companion object {
        private const val ASSET_PATH = "asset_drips_v1.json"
        private const val REMOTE_RELATIVE_PATH = "/drip_v1/drips_v1.json"
    }
}
