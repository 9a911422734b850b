package com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.loader

import com.elvalia.homepagelib.template.internal.downloader.FileDownloader
import com.elvalia.homepagelib.template.internal.ui.common.MediaState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.CarouselState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * @param fileDownloader Downloader which is responsible from downloading files.
 */
class CarouselStateBeforeAfterMediaItemContentLoader(private val fileDownloader: FileDownloader) {
    /**
     * Load given item.
     *
     * @param item Loading given item.
     * @return Flow of given item;
     * 1- initial given item,
     * 2- if needed loaded item with loaded placeholder media state.
     * 3- if needed loaded item with loaded before and after media state.
     */
    suspend fun loadItem(item: CarouselState.Item.BeforeAfterMedia): Flow<CarouselState.Item.BeforeAfterMedia> {
        // The flow is cold, so no download starts until it is collected, and each new collection
        // downloads everything again.
        return flow {

            // Later copies build on this rather than on item, so the before/after update keeps the
            // placeholder result.
            var newItem = item

            emit(newItem)

            //load placeholder
            if (item.placeholderMediaState is MediaState.File) {
                val loadedMediaStatePlaceHolder = fileDownloader.downloadFileSync(
                    item.placeholderMediaState.mediaUri
                )

                newItem = newItem.copy(
                    placeholderMediaState = item.placeholderMediaState.copy(
                        fileDownloadState = loadedMediaStatePlaceHolder
                    )
                )

                emit(newItem)
            }

            //load before and after
            if (item.mediaStateBefore is MediaState.File &&
                item.mediaStateAfter is MediaState.File
            ) {

                // Before and after download one after the other and load only when both are File.
                val loadedMediaStateBefore = fileDownloader.downloadFileSync(
                    item.mediaStateBefore.mediaUri
                )

                val loadedMediaStateAfter = fileDownloader.downloadFileSync(
                    item.mediaStateAfter.mediaUri
                )

                // Both sides update in one copy and one emission, so collectors never see one side
                // loaded without the other.
                newItem = newItem.copy(
                    mediaStateBefore = item.mediaStateBefore.copy(fileDownloadState = loadedMediaStateBefore),
                    mediaStateAfter = item.mediaStateAfter.copy(fileDownloadState = loadedMediaStateAfter)
                )

                emit(newItem)
            }
        }
    }
}
