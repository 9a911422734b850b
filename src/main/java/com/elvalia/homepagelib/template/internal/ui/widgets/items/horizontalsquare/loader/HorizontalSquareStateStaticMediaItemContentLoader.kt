/*
 * Turns a static-image item into a stream of item snapshots that follow the download state of its
 * media files. Collecting the returned flow yields the item as given first, then updated copies as
 * the downloads report their state.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.loader

import com.elvalia.homepagelib.template.internal.downloader.FileDownloader
import com.elvalia.homepagelib.template.internal.ui.common.MediaState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareState
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class HorizontalSquareStateStaticMediaItemContentLoader(
    private val fileDownloader: FileDownloader
) {
    /**
     * Nothing is downloaded until the flow is collected. If the main media is not a file, only the
     * unchanged item is emitted, even when the placeholder is a file.
     */
    suspend fun loadItem(item: HorizontalSquareState.Item.StaticImage) =
        flow {
            emit(item)

            // combine emits only after both download flows have produced a state, then again on
            // each new state from either one.
            if (item.mediaState is MediaState.File && item.placeholderMediaState is MediaState.File) {
                val itemMediaLoadingState = fileDownloader.downloadFile(item.mediaState.mediaUri)
                val placeholderMediaLoadingState =
                    fileDownloader.downloadFile(item.placeholderMediaState.mediaUri)
                emitAll(itemMediaLoadingState.combine(
                    placeholderMediaLoadingState
                ) { itemState, placeholderMediaLoadingState ->
                    item.copy(
                        mediaState = (item.mediaState as MediaState.File).copy(fileDownloadState = itemState),
                        placeholderMediaState = (item.placeholderMediaState as MediaState.File).copy(
                            fileDownloadState = placeholderMediaLoadingState
                        )
                    )
                })
            } else if (item.mediaState is MediaState.File) {
                // The placeholder is left unchanged on this branch.
                emitAll(fileDownloader.downloadFile(item.mediaState.mediaUri).map {
                    item.copy(
                        mediaState = (item.mediaState as MediaState.File).copy(
                            fileDownloadState = it
                        )
                    )
                })
            }
        }
}
