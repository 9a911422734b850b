/*
 * Pairs each item's download result with one overall progress value.
 */
package com.elvalia.japperlib.data.source.remote.downloader.model

data class DownloadResponse(val downloadResponseItems: List<DownloadResponseItem>, val progress: Float)
