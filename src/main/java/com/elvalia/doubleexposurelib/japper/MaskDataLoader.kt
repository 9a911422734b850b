package com.elvalia.doubleexposurelib.japper

import com.elvalia.common_libs.CommonLibrary
import com.elvalia.doubleexposurelib.model.MaskDataWrapper
import com.elvalia.japperlib.core.Japper
import com.elvalia.japperlib.core.JapperRequest
import com.elvalia.japperlib.data.Resource
import io.reactivex.Observable

/**
 * Japper-backed mask loader. The remote path is resolved against
 * [CommonLibrary.getCdnBaseUrl] at call time.
 */
class MaskDataLoader(private val japper: Japper) {

    /**
     * Each call builds a new request and a fresh MaskCombineMapper, and it picks up the current
     * CDN base URL.
     */
    fun loadMaskData(): Observable<Resource<MaskDataWrapper>> {
        val request = JapperRequest.Builder(MaskResponse::class.java)
            .assetJsonPath(ASSET_PATH)
            .remoteJsonPath(remotePath())
            .combineMapper(MaskCombineMapper())
            .build()
        // The Observable emits Resource values whose data is the merged asset and remote
        // MaskDataWrapper.
        return japper.fetch(request)
    }

    companion object {
        private const val ASSET_PATH = "asset_2x_masks_v3.json"
        private const val REMOTE_RELATIVE_PATH = "/double_exposure/v2/masks_v3.json"

        /**
         * Resolved on every call, so the current CDN base URL is used.
         */
        private fun remotePath(): String = CommonLibrary.getCdnBaseUrl() + REMOTE_RELATIVE_PATH
    }
}
