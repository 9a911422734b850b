/*
 * Holds the list of items that one download request asks for.
 */
package com.elvalia.japperlib.data.source.remote.downloader.model

data class DownloadRequest(val requestItems: List<DownloadRequestItem>)
