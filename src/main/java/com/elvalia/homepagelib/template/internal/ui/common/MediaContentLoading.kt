package com.elvalia.homepagelib.template.internal.ui.common

import com.elvalia.homepagelib.template.internal.downloader.FileDownloader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * [item] as it is, then, when [media] is a file, [item] with each download state of it.
 */
internal fun <T> FileDownloader.loadMedia(
    item: T,
    media: MediaState,
    update: T.(MediaState.File) -> T
): Flow<T> = flow {
    emit(item)
    if (media is MediaState.File) {
        emitAll(downloadFile(media.mediaUri).map { item.update(media.copy(fileDownloadState = it)) })
    }
}
