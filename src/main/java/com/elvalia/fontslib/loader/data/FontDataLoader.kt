/*
 * Fetches the font catalog as a FontResponse. It pairs a bundled JSON asset with a remote JSON
 * file under the CDN base URL and hands both to Japper, which is built with a default FileBox. The
 * two models are merged by FontResponseCombineMapper.
 */
package com.elvalia.fontslib.loader.data

import android.content.Context

import com.elvalia.common_libs.CommonLibrary
import com.elvalia.filebox.core.FileBoxConfig
import com.elvalia.filebox.core.FileBoxProvider
import com.elvalia.fontslib.model.FontResponse
import com.elvalia.japperlib.core.Japper
import com.elvalia.japperlib.core.JapperRequest
import com.elvalia.japperlib.data.Resource

import io.reactivex.Observable

class FontDataLoader(context: Context) {

    private val japper = Japper.Builder(context)
        .fileBox(
            FileBoxProvider.newInstance(
                context,
                FileBoxConfig.createDefault()
            )
        )
        .build()

    companion object {
        private const val ASSET_PATH = "fonts_data.json"

        private const val REMOTE_RELATIVE_PATH = "/fontslibdata_v2/fonts_data_v2.json"

        // The URL is built on each call, so the current base from CommonLibrary is used. The
        // relative part already starts with a slash, so no separator is added.
        private fun remotePath() =
            CommonLibrary.getCdnBaseUrl() + REMOTE_RELATIVE_PATH
    }

    /**
     * Each call builds a new request. What the Observable emits, and in what order, is up to
     * Japper.
     */
    fun fetchFonts(): Observable<Resource<FontResponse>> {
        val request = JapperRequest.Builder(FontResponse::class.java)
            .assetJsonPath(ASSET_PATH)
            .remoteJsonPath(remotePath())
            .combineMapper(FontResponseCombineMapper())
            .build()

        return japper.fetch(request)
    }
}
