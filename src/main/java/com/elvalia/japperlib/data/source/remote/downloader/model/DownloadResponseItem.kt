/*
 * Models each URL's download state as one of three outcomes: failure with its cause, loading with
 * progress, or success with the saved path.
 */
package com.elvalia.japperlib.data.source.remote.downloader.model

sealed class DownloadResponseItem(open val url: String) {
    class Error(override val url: String, val error: Throwable) : DownloadResponseItem(url)
    class Loading(override val url: String, val progress: Float) : DownloadResponseItem(url)
    class Success(override val url: String, val downloadedPath: String) : DownloadResponseItem(url)
}
