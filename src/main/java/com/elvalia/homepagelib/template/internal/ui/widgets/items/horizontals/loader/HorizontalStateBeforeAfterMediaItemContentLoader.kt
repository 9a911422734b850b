/*
 * Turns a before/after image item into a flow of item updates. The item is emitted unchanged
 * first; when both media states are files, their download flows are combined, so each new pair of
 * download states yields a copy of the item.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.loader

import com.elvalia.homepagelib.template.internal.downloader.FileDownloader
import com.elvalia.homepagelib.template.internal.ui.common.MediaState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.HorizontalState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class HorizontalStateBeforeAfterMediaItemContentLoader(
    private val fileDownloader: FileDownloader
) {

    suspend fun loadItem(
        item: HorizontalState.Item.BeforeAfterImage,
    ): Flow<HorizontalState.Item.BeforeAfterImage> = flow {
        // Emit the item as-is first, then follow the download states of both files.
        emit(item)
        val mediaStateBefore = item.mediaStateBefore
        val mediaStateAfter = item.mediaStateAfter
        // If either side is not a File, only the original item is emitted and the flow completes.
        if (mediaStateBefore is MediaState.File && mediaStateAfter is MediaState.File) {
            val beforeFlow = fileDownloader.downloadFile(mediaStateBefore.mediaUri)
            val afterFlow = fileDownloader.downloadFile(mediaStateAfter.mediaUri)
            // combine emits once both downloads have emitted, then again whenever either changes,
            // pairing it with the other's latest state.
            emitAll(combine(beforeFlow, afterFlow) { beforeData, afterData ->
                item.copy(
                    mediaStateBefore = mediaStateBefore.copy(fileDownloadState = beforeData),
                    mediaStateAfter = mediaStateAfter.copy(fileDownloadState = afterData)
                )
            })
        }
    }

}
