package com.elvalia.fontslib.downloader

import com.elvalia.fontslib.model.FontItem

import io.reactivex.Observable

/**
 * Loads the typeface of the fonts whose URI it handles.
 */
interface FontDownloader {

    fun isSatisfyBy(fontItem: FontItem): Boolean

    /**
     * Emits [FontDownloadResponse.Loading], then one Success or Error, and completes.
     */
    fun downloadFont(fontItem: FontItem): Observable<FontDownloadResponse>

    fun destroy()
}
