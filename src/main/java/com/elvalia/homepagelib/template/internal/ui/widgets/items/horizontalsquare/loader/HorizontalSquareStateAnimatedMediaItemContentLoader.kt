/*
 * Turns an animated-image item into a flow of updated copies. It downloads its media and
 * placeholder file URIs through the downloader and copies each reported download state into the
 * item. Callers collect the flow to follow progress.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.loader

import com.elvalia.homepagelib.template.internal.downloader.FileDownloader
import com.elvalia.homepagelib.template.internal.ui.common.MediaState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

internal class HorizontalSquareStateAnimatedMediaItemContentLoader(private val fileDownloader: FileDownloader) {

    // Emits the item as is, then re-emits it with download states as the files load.
    suspend fun loadItem(item: HorizontalSquareState.Item.AnimatedImage): Flow<HorizontalSquareState.Item.AnimatedImage> =
        flow {
            // This first emission lets the item show before any download state arrives.
            emit(item)
            if (item.mediaState is MediaState.File && item.placeholderMediaState is MediaState.File) {
                // With both files, combine waits until each download flow has emitted once, then
                // emits a fresh copy whenever either one changes.
                emitAll(
                    combine(
                        fileDownloader.downloadFile(item.mediaState.mediaUri),
                        fileDownloader.downloadFile(item.placeholderMediaState.mediaUri)
                    ) { mediaStateFile, placeholderStateFile ->
                        item.copy(mediaState = item.mediaState.copy(fileDownloadState = mediaStateFile),
                        placeholderMediaState = item.placeholderMediaState.copy(fileDownloadState = placeholderStateFile)
                        )
                    }
                )
            } else if (item.mediaState is MediaState.File) {
                // Only the main media downloads here. A file placeholder beside non-file media, or
                // no files at all, ends after the first emission.
                emitAll(
                    fileDownloader.downloadFile(item.mediaState.mediaUri).map { mediaState ->
                        item.copy(mediaState = item.mediaState.copy(fileDownloadState = mediaState))
                    }
                )
            }
        }
}
