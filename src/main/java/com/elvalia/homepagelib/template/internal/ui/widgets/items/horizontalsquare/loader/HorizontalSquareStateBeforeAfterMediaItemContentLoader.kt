/*
 * Turns a before/after image item into a flow of item copies that carry live download state. The
 * item is emitted as given first; when both sides are files, both files are downloaded and each
 * pair of latest download states is copied back into the item.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.loader

import com.elvalia.homepagelib.template.internal.downloader.FileDownloader
import com.elvalia.homepagelib.template.internal.ui.common.MediaState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal class HorizontalSquareStateBeforeAfterMediaItemContentLoader(
    private val fileDownloader: FileDownloader
) {

    suspend fun loadItem(
        item: HorizontalSquareState.Item.BeforeAfterImage
    ): Flow<HorizontalSquareState.Item.BeforeAfterImage> = flow {
        // Collectors get the item at once, before any download reports. If either side is not a
        // file, this is the only emission.
        emit(item)

        if (item.mediaStateBefore is MediaState.File && item.mediaStateAfter is MediaState.File) {
            val beforeUrl = item.mediaStateBefore.mediaUri
            val afterUrl = item.mediaStateAfter.mediaUri

            val beforeDownloadFlow = fileDownloader.downloadFile(beforeUrl)
            val afterDownloadFlow = fileDownloader.downloadFile(afterUrl)

            // combine waits until both flows have emitted once, then re-emits whenever either one
            // updates. Example: before emits A and after emits B, giving (A, B); a later C from
            // before gives (C, B).
            val combined = combine(beforeDownloadFlow, afterDownloadFlow) { beforeState, afterState ->
                val mediaBefore = item.mediaStateBefore.copy(fileDownloadState = beforeState)
                val mediaAfter = item.mediaStateAfter.copy(fileDownloadState = afterState)

                item.copy(
                    mediaStateBefore = mediaBefore,
                    mediaStateAfter = mediaAfter
                )
            }
            emitAll(combined)
        }
    }
}
