package com.elvalia.japperlib.data.source.remote.downloader.model

/**
 * One URL of a [DownloadRequest].
 */
data class DownloadRequestItem(val url: String)
