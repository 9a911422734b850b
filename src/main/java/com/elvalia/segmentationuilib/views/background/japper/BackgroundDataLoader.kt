/*
 * Builds a Japper request for the background data that pairs a bundled asset JSON with a remote
 * JSON under the CDN base URL and uses a BackgroundCombineMapper to merge the two, then returns
 * the Observable from japper.fetch.
 */
package com.elvalia.segmentationuilib.views.background.japper

import com.elvalia.common_libs.CommonLibrary
import com.elvalia.japperlib.core.Japper
import com.elvalia.japperlib.core.JapperRequest
import com.elvalia.japperlib.data.Resource

import io.reactivex.Observable

class BackgroundDataLoader(private val japper: Japper) {

    companion object {
        private const val ASSET_PATH = "asset_background_v3.json"

        private const val REMOTE_RELATIVE_PATH = "/segmentation_background/backgrounds_v4.json"
        /**
         * The base URL is read again on each call rather than fixed in a constant.
         */
        private fun remotePath() = "${CommonLibrary.getCdnBaseUrl()}$REMOTE_RELATIVE_PATH"
    }

    fun loadBackgroundData(): Observable<Resource<BackgroundResponse>> {
        val backgroundDataRequest = JapperRequest
            .Builder(BackgroundResponse::class.java)
            .assetJsonPath(ASSET_PATH)
            .remoteJsonPath(remotePath())
            .combineMapper(BackgroundCombineMapper())
            .build()

        return japper.fetch(backgroundDataRequest)
    }
}
