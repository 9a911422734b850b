/*
 * Each state carries its FontItem; only Success holds a typeface, set after construction, and only
 * Error holds the reason.
 */
package com.elvalia.fontslib.downloader

import android.graphics.Typeface

import com.elvalia.fontslib.model.FontItem

sealed class FontDownloadResponse(val fontItem: FontItem) {

    class Loading(fontItem: FontItem) : FontDownloadResponse(fontItem)

    class Success(fontItem: FontItem) : FontDownloadResponse(fontItem) {
        var typeFace: Typeface? = null
    }

    class Error(fontItem: FontItem, val fontDownloadError: FontDownloadError) : FontDownloadResponse(fontItem)
}
