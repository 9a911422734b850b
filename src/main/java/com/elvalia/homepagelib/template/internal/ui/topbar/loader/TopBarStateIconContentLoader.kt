/*
 * Turns a possibly null top bar icon state into a flow that first emits the state unchanged, then,
 * for file-backed icons, re-emits it with each download state the downloader reports for the
 * icon's media URI.
 */
package com.elvalia.homepagelib.template.internal.ui.topbar.loader

import com.elvalia.homepagelib.template.internal.downloader.FileDownloader
import com.elvalia.homepagelib.template.internal.ui.common.MediaState
import com.elvalia.homepagelib.template.internal.ui.topbar.TopBarState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

internal class TopBarStateIconContentLoader(
    private val fileDownloader: FileDownloader
) {

    suspend fun loadIcon(state: TopBarState.Icon?): Flow<TopBarState.Icon?> {
        return flow {
            // A null input yields one null emission and the flow completes.
            if (state == null) {
                emit(null)
                return@flow
            }

            // Collectors receive the original state before any download state arrives.
            emit(state)

            // Icons of any other media type stop after that single emission.
            if (state.icon is MediaState.File) {
                emitAll(
                    fileDownloader
                        .downloadFile(state.icon.mediaUri).map { fileDownloadState ->
                            state.copy(
                                icon = state.icon.copy(
                                    fileDownloadState = fileDownloadState
                                )
                            )
                        }
                )
            }
        }
    }

}
