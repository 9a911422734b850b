package com.elvalia.homepagelib.template.internal.downloader

/**
 * Holds file download state.
 */
sealed class FileDownloadState(open val url: String) {

    /**
     * File download started.
     */
    data class Started(override val url: String) : FileDownloadState(url)

    /**
     * File download in progress.
     */
    data class Downloading(override val url: String, val progress: Float) : FileDownloadState(url)

    /**
     * File download completed.
     */
    data class Completed(override val url: String, val downloadedFilePath: String) : FileDownloadState(url)

    /**
     * File download error.
     */
    data class Error(override val url: String, val error: Throwable) : FileDownloadState(url)

    /**
     * Returns download progress percentage.
     * If download failed, -1 will be returned,
     * otherwise progress percentage will be returned between 0f and 100f
     */
    fun getPercentage(): String {
        /**
         * The when has no else branch, so adding a new subclass fails to compile until it is given
         * a value here.
         */
        val percentage = when (this) {
            is Completed -> 100f
            is Downloading -> progress
            is Error -> -1f
            is Started -> 0f
        }

        /**
         * Float.toString gives "100.0", "-1.0" or "0.0", not whole numbers. Downloading progress
         * is passed through as is, with no clamping to 0..100.
         */
        return percentage.toString()
    }
}
