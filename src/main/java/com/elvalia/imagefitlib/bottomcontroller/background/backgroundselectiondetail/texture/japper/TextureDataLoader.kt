/*
 * Builds one Japper request for the texture catalogue that names a bundled JSON asset and a CDN
 * copy, then returns Japper's observable of the merged category list.
 */
package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.japper

import com.elvalia.common_libs.CommonLibrary
import com.elvalia.japperlib.core.Japper
import com.elvalia.japperlib.core.JapperRequest
import com.elvalia.japperlib.data.Resource
import io.reactivex.Observable

class TextureDataLoader(private val japper: Japper) {

    companion object {
        private const val ASSET_PATH = "asset_fit_textures.json"

        private const val REMOTE_RELATIVE_PATH = "/fit_textures/textures.json"
        /**
         * The base URL is read from CommonLibrary each time a request is built, and the relative
         * path is appended to it as plain text.
         */
        private fun remotePath() = "${CommonLibrary.getCdnBaseUrl()}$REMOTE_RELATIVE_PATH"
    }

    /**
     * Asset and remote catalogues merged by [TextureCombineMapper].
     */
    fun loadTextureData(): Observable<Resource<List<TextureCategory>>> {
        // A fresh request is built on every call.
        val textureDataRequest = JapperRequest
            .Builder(TextureResponse::class.java)
            .assetJsonPath(ASSET_PATH)
            .remoteJsonPath(remotePath())
            .combineMapper(TextureCombineMapper())
            .build()

        return japper.fetch(textureDataRequest)
    }
}
