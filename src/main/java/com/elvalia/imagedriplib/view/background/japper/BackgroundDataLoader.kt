/*
 * Builds a Japper request for BackgroundResponse configured with a bundled asset JSON path and a
 * remote JSON path, merged by BackgroundCombineMapper, and returns Japper's Observable of
 * Resource-wrapped results.
 */
package com.elvalia.imagedriplib.view.background.japper

import com.elvalia.common_libs.CommonLibrary
import com.elvalia.imagedriplib.view.background.model.BackgroundDataWrapper
import com.elvalia.japperlib.core.Japper
import com.elvalia.japperlib.core.JapperRequest
import com.elvalia.japperlib.data.Resource
import io.reactivex.Observable

class BackgroundDataLoader(private val japper: Japper) {

    companion object {
        private const val ASSET_PATH: String = "asset_drip_backgrounds_v4.json"
        private const val REMOTE_RELATIVE_PATH: String = "/drip_background_v4/drip_backgrounds_v4.json"

        /**
         * Built on each call, so the remote URL uses whatever CDN base URL CommonLibrary reports
         * when the request is made.
         */
        private fun remotePath(): String {
            return CommonLibrary.getCdnBaseUrl() + REMOTE_RELATIVE_PATH
        }
    }

    fun loadBackgroundData(): Observable<Resource<BackgroundDataWrapper>> {
        val japperRequest =
            JapperRequest.Builder(BackgroundResponse::class.java)
                .assetJsonPath(ASSET_PATH)
                .remoteJsonPath(remotePath())
                .combineMapper(BackgroundCombineMapper())
                .build()
        return japper.fetch(japperRequest)
    }
}
