/*
 * Turns one card state into a flow of progressively filled states by downloading its media files.
 * The flow first emits the state unchanged. It then downloads the placeholder and emits again,
 * downloads the background, and downloads each foreground file in list order before emitting the
 * complete state. Downloads run one after another while the flow is collected, and collecting it
 * again repeats them.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.singlecard.loader

import com.elvalia.homepagelib.template.internal.downloader.FileDownloadState
import com.elvalia.homepagelib.template.internal.downloader.FileDownloader
import com.elvalia.homepagelib.template.internal.ui.common.MediaState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.singlecard.SingleCardWithTransitiveImagesState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class SingleCardStateMultipleImageItemContentLoader constructor(
  private val fileDownloader: FileDownloader
) {

  suspend fun loadItem(
    item: SingleCardWithTransitiveImagesState
  ): Flow<SingleCardWithTransitiveImagesState> {
    return flow {
      // Each step copies this variable forward, so later stages keep earlier download results.
      var stateItem = item
      emit(stateItem)

      /* placeHolder file download */
      val placeholderMediaState = stateItem.placeholderMediaState
      if (placeholderMediaState is MediaState.File) {
        fileDownloader.downloadFileSync(placeholderMediaState.mediaUri).let { downloadFileState ->
          stateItem = stateItem.copy(
            placeholderMediaState = placeholderMediaState.copy(
              fileDownloadState = downloadFileState
            )
          )
          // Emitted at once, so the card can show the placeholder before the slower downloads
          // finish.
          emit(stateItem)
        }
      }

      /* background state file download */
      val backgroundMediaState = item.backgroundMediaState
      if (backgroundMediaState is MediaState.File) {
        // No emit follows, so the background result appears only in the final emission together
        // with the foreground files.
        fileDownloader.downloadFileSync(backgroundMediaState.mediaUri).let { downloadFileState ->
          stateItem = stateItem.copy(
            backgroundMediaState = backgroundMediaState.copy(
              fileDownloadState = downloadFileState
            )
          )
        }
      }

      /* foreground media states file download */
      val foregroundMediaStates = stateItem.foregroundMediaStates.toMutableList()
      // Iterates the untouched list while writing results into the copy by index, so entries that
      // are not files keep their positions.
      stateItem.foregroundMediaStates.forEachIndexed { index, mediaState ->
        if (mediaState is MediaState.File) {
          foregroundMediaStates[index] = mediaState.copy(
            fileDownloadState = fileDownloader
              .downloadFile(mediaState.mediaUri)
              .first { it is FileDownloadState.Error || it is FileDownloadState.Completed })
        }
      }
      stateItem = stateItem.copy(foregroundMediaStates = foregroundMediaStates)

      emit(stateItem)
    }
  }
}
