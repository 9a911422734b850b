/*
 * Fetches the shapes JSON through Japper as Resource-wrapped ShapeResponse values, from one
 * request that names a bundled asset and a CDN file and attaches a ShapeCombineMapper.
 */
package com.elvalia.segmentationuilib.views.spiral.japper

import com.elvalia.common_libs.CommonLibrary
import com.elvalia.japperlib.core.Japper
import com.elvalia.japperlib.core.JapperRequest
import com.elvalia.japperlib.data.Resource
import io.reactivex.Observable

class ShapesDataLoader(private val japper: Japper) {

    fun loadShapesData(): Observable<Resource<ShapeResponse>> {
        val shapesRequest = JapperRequest.Builder(ShapeResponse::class.java)
            .assetJsonPath(ASSET_PATH)
            .remoteJsonPath(remotePath())
            .combineMapper(ShapeCombineMapper())
            .build()

        return japper.fetch(shapesRequest)
    }

    companion object {

        private const val REMOTE_RELATIVE_PATH = "/spiral_v2/spiral_v4.json"
        private const val ASSET_PATH = "asset_spiral_v4.json"

        /**
         * The CDN base URL is read on every load, so a changed base applies to the next fetch.
         */
        private fun remotePath() = "${CommonLibrary.getCdnBaseUrl()}$REMOTE_RELATIVE_PATH"
    }
}
