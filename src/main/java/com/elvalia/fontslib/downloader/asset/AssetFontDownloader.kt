package com.elvalia.fontslib.downloader.asset

import android.content.Context
import android.graphics.Typeface

import com.elvalia.fontslib.downloader.FontDownloadError
import com.elvalia.fontslib.downloader.FontDownloadResponse
import com.elvalia.fontslib.downloader.FontDownloader
import com.elvalia.fontslib.model.FontItem

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class AssetFontDownloader(context: Context) : FontDownloader {

    private val assetManager = context.assets

    override fun isSatisfyBy(fontItem: FontItem): Boolean {
        return isAssetFont(fontItem)
    }

    override fun downloadFont(fontItem: FontItem): Observable<FontDownloadResponse> {
        // Nothing runs until subscription, and each subscriber triggers its own load. Loading goes
        // out first so observers can react before the read.
        return Observable.create<FontDownloadResponse> { emitter ->
            emitter.onNext(FontDownloadResponse.Loading(fontItem))

            try {
                val typeface = Typeface.createFromAsset(assetManager, getResourcePath(fontItem))
                if (typeface == null) {
                    emitter.onNext(FontDownloadResponse.Error(fontItem, FontDownloadError(-1,
                            "Loaded typeface is null. " + fontItem.fontId
                    )))
                    emitter.onComplete()
                    return@create
                }

                val response = FontDownloadResponse.Success(fontItem)
                response.typeFace = typeface
                emitter.onNext(response)
                emitter.onComplete()
            } catch (e: Exception) {
                emitter.onNext(FontDownloadResponse.Error(fontItem, FontDownloadError(-1,
                        "Can not load font from resources. " + fontItem.fontId
                )))
                emitter.onComplete()
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * The asset manager is the application's own, shared by the whole app, so it stays open.
     */
    override fun destroy() {
    }

    private fun isAssetFont(fontItem: FontItem): Boolean {
        return fontItem.fontUri.startsWith(ASSET_PROTOCOL)
    }

    private fun getResourcePath(fontItem: FontItem): String {
        // removePrefix leaves the string unchanged when the prefix is absent, so such a URI would
        // be used as the asset path as it stands.
        return fontItem.fontUri.removePrefix(ASSET_PROTOCOL)
    }

    companion object {
        private const val ASSET_PROTOCOL = "assets://"
    }
}
