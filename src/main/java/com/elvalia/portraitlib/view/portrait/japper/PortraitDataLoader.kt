/*
 * Builds one Japper request for PortraitResponse that names the bundled asset JSON and the CDN
 * JSON, with PortraitCombineMapper to merge the two catalogues, and returns the observable that
 * japper.fetch gives for it.
 */
package com.elvalia.portraitlib.view.portrait.japper

import com.elvalia.common_libs.CommonLibrary
import com.elvalia.japperlib.core.Japper
import com.elvalia.japperlib.core.JapperRequest
import com.elvalia.japperlib.data.Resource
import io.reactivex.Observable

class PortraitDataLoader(private val japper: Japper) {

    companion object {
        private const val ASSET_PATH = "asset_portrait_items.json"

        private const val REMOTE_RELATIVE_PATH = "/portrait/portrait_items.json"
        /**
         * Read on each call, so the remote path follows what getCdnBaseUrl returns when the
         * request is built.
         */
        private fun remotePath() = "${CommonLibrary.getCdnBaseUrl()}$REMOTE_RELATIVE_PATH"
    }

    /**
     * Asset and remote catalogues merged by [PortraitCombineMapper].
     */
    fun loadPortraitData(): Observable<Resource<List<PortraitItem>>> {
        val portraitDataRequest = JapperRequest
            .Builder(PortraitResponse::class.java)
            .assetJsonPath(ASSET_PATH)
            .remoteJsonPath(remotePath())
            .combineMapper(PortraitCombineMapper())
            .build()

        return japper.fetch(portraitDataRequest)
    }
}
