package com.elvalia.fontslib.downloader

/**
 * Why a font could not be loaded: the provider's reason code (or -1 / 999) and a message.
 */
data class FontDownloadError(val code: Int, val message: String)
