/*
 * Turns a before/after image feature into a flow of progressively filled-in copies. It emits the
 * item unchanged, then again once the placeholder file is downloaded, then again once both the
 * before and after files are downloaded. Each download is awaited in turn, and media states that
 * are not files are skipped along with their emission.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.features.loader

import com.elvalia.homepagelib.template.internal.downloader.FileDownloader
import com.elvalia.homepagelib.template.internal.ui.common.MediaState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.features.FeatureState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class FeatureStateBeforeAfterImageContentLoader(
    private val fileDownloader: FileDownloader
) {

    suspend fun loadItem(item: FeatureState.BeforeAfterImage): Flow<FeatureState.BeforeAfterImage> = flow {
        val placeholderMediaState = item.placeholderMediaState
        // Later copies build on this accumulated value, so the last emission still carries the
        // placeholder's download state.
        var latestBeforeAfterImages = item

        emit(latestBeforeAfterImages)

        if (placeholderMediaState is MediaState.File) {
            val fileDownloadState = fileDownloader.downloadFileSync(placeholderMediaState.mediaUri)
            latestBeforeAfterImages = latestBeforeAfterImages.copy(
                placeholderMediaState = placeholderMediaState.copy(fileDownloadState = fileDownloadState)
            )
            emit(latestBeforeAfterImages)
        }

        val beforeMediaState = item.mediaStateBefore
        val afterMediaState = item.mediaStateAfter

        // Downloads happen only when both sides are files; if just one is, neither is fetched and
        // no third emission follows.
        if (beforeMediaState is MediaState.File && afterMediaState is MediaState.File) {
            val downloadStateBefore = fileDownloader.downloadFileSync(beforeMediaState.mediaUri)
            // The after image is fetched only once the before download has returned.
            val downloadStateAfter = fileDownloader.downloadFileSync(afterMediaState.mediaUri)

            latestBeforeAfterImages = latestBeforeAfterImages.copy(
                mediaStateBefore = beforeMediaState.copy(fileDownloadState = downloadStateBefore),
                mediaStateAfter = afterMediaState.copy(fileDownloadState = downloadStateAfter)
            )
            emit(latestBeforeAfterImages)
        }
    }
}
