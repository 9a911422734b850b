/*
 * Builds and pages the state of a gallery home-page widget and publishes every change through a
 * shared flow that replays only the latest widget. loadInitialState emits the first widget: a
 * full-loading state that holds just the native-gallery entry. Each later page load reads that
 * latest widget as its starting point, so loadInitialState must emit before any load can begin. A
 * page load emits a Loading copy that keeps the current items, then a Success copy with the new
 * page appended. A permission result resets the page index and items, then loads again from page
 * zero.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.gallery

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.elvalia.deeplinklib.DeepLinks
import com.elvalia.gallerylib.data.common.model.GalleryMediaItemData
import com.elvalia.gallerylib.data.controller.GalleryController
import com.elvalia.gallerylib.data.controller.MediaPageRequest
import com.elvalia.homepagelib.template.HomePageTemplate
import com.elvalia.homepagelib.template.internal.permission.StoragePermissionStateDataSource
import com.elvalia.homepagelib.template.internal.ui.common.WidgetIDGenerator
import com.elvalia.homepagelib.template.internal.ui.widgets.WidgetItem
import com.elvalia.homepagelib.template.internal.ui.widgets.WidgetsAction
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class GalleryStateLoader(
    private val widgetIDGenerator: WidgetIDGenerator,
    private val galleryController: GalleryController,
    private val permissionStateDataSource: StoragePermissionStateDataSource
) {

    /**
     * With replay 1, this flow holds the latest widget as the shared state. DROP_OLDEST lets emit
     * replace it without suspending.
     */
    private val _galleryWidgetFlow =
        MutableSharedFlow<WidgetItem.GalleryWidget>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    /**
     * Collectors skip a widget equal to the one just delivered to them.
     */
    private val galleryWidgetFlow = _galleryWidgetFlow.distinctUntilChanged()

    /**
     * Starts at -1 because loadNext increments it before requesting, so the first request asks for
     * page 0.
     */
    private var currentPageIndex = -1

    /**
     * Runs page loads one after another, so each builds on the widget the previous one emitted.
     */
    private val loadMutex = Mutex()

    /**
     * A null gallery yields null and emits nothing, so later loads have no widget to start from.
     */
    suspend fun loadInitialState(gallery: HomePageTemplate.HomePageTemplateGallery?): WidgetItem.GalleryWidget? {
        if (gallery == null) return null

        val galleryWidgetItem = WidgetItem.GalleryWidget(
            id = widgetIDGenerator.getNewID(),
            isContentFullyLoaded = true,
            state = createInitialGalleryState(
                placeHolderDrawable = gallery.itemPlaceHolder,
                backgroundColor = gallery.backgroundColor,
                permissionTitleColor = gallery.permissionTitleColor
            )
        )

        _galleryWidgetFlow.emit(galleryWidgetItem)

        return galleryWidgetItem
    }

    /**
     * Runs one page load before returning, so the returned flow already replays the loaded widget
     * or a newer one.
     */
    suspend fun loadWidgetContent(
        galleryWidget: WidgetItem.GalleryWidget,
    ): Flow<WidgetItem.GalleryWidget> {
        loadNext()
        return galleryWidgetFlow
    }

    suspend fun action(galleryAction: WidgetsAction.GalleryAction) {
        when (galleryAction) {
            is WidgetsAction.GalleryAction.LoadNextPageAction -> handleLoadNextPageAction(galleryAction)
            is WidgetsAction.GalleryAction.PermissionResult -> handlePermissionResultAction(
                galleryAction
            )
        }
    }

    private suspend fun loadNext(): Unit = loadMutex.withLock {
        // Reads the replayed latest widget at once. If nothing has been emitted yet, this waits
        // for the first emission.
        val currentItem = _galleryWidgetFlow.firstOrNull() ?: return

        // A short last page set hasNextPage to false, so further load requests end here.
        if (currentItem.state is GalleryState.Success && !currentItem.state.hasNextPage) {
            return
        }

        // isFullLoading false keeps the items already shown while the next page loads.
        _galleryWidgetFlow.emit(
            currentItem.copy(
                state = GalleryState.Loading(
                    galleryItems = currentItem.state.galleryItems,
                    isFullLoading = false,
                    permissionState = currentItem.state.permissionState,
                    placeHolderDrawable = currentItem.state.placeHolderDrawable,
                    backgroundColor = currentItem.state.backgroundColor,
                    permissionTitleColor = currentItem.state.permissionTitleColor,
                )
            )
        )

        // Each call moves to the next page. Calls made in order ask for pages 0, 1, 2 and so on,
        // with 50 items per page.
        currentPageIndex++
        val loadedGalleryItems = galleryController.getMediaItems(
            MediaPageRequest(
                currentPageIndex,
                PAGE_COUNT,
                null
            )
        )

        val newGalleryItems = loadedGalleryItems.map {
            it.mapToStateItem(
                placeHolderDrawable = currentItem.state.placeHolderDrawable
            )
        }

        // New media is appended after the existing items, so the native-gallery entry stays first.
        val joinedGalleryItems = currentItem.state.galleryItems.toMutableList().apply {
            addAll(newGalleryItems)
        }

        // Only a full page counts as having more. For example, 50 new items give true; 37 give
        // false and end paging.
        val successState = GalleryState.Success(
            galleryItems = joinedGalleryItems,
            hasNextPage = newGalleryItems.size >= PAGE_COUNT,
            permissionState = currentItem.state.permissionState,
            placeHolderDrawable = currentItem.state.placeHolderDrawable,
            backgroundColor = currentItem.state.backgroundColor,
            permissionTitleColor = currentItem.state.permissionTitleColor
        )

        _galleryWidgetFlow.emit(
            currentItem.copy(
                state = successState
            )
        )
    }

    private suspend fun handleLoadNextPageAction(nextPageAction: WidgetsAction.GalleryAction.LoadNextPageAction) {
        loadNext()
    }

    private suspend fun handlePermissionResultAction(galleryAction: WidgetsAction.GalleryAction.PermissionResult) {
        permissionStateDataSource.updateState(
            state = galleryAction.storagePermissionState,
            isPermanentlyDenied = galleryAction.isPermanentlyDenied
        )

        // Wait for a running load to end, so two page loads don't use the same index.
        val currentItem = _galleryWidgetFlow.first { it.state !is GalleryState.Loading }

        // Together with the fresh item list emitted next, this restarts paging from page 0.
        currentPageIndex = -1

        // Drops the loaded media and reads the updated permission state into a new full-loading
        // state.
        _galleryWidgetFlow.emit(
            currentItem.copy(
                state = createInitialGalleryState(
                    placeHolderDrawable = currentItem.state.placeHolderDrawable,
                    backgroundColor = currentItem.state.backgroundColor,
                    permissionTitleColor = currentItem.state.permissionTitleColor
                )
            )
        )

        // Reloads the first page under the new permission state.
        loadNext()
    }

    /**
     * The media id is converted to a string for the state item, and each item gets the widget's
     * placeholder.
     */
    private fun GalleryMediaItemData.mapToStateItem(
        @DrawableRes placeHolderDrawable: Int
    ): GalleryState.Item.Media {
        return GalleryState.Item.Media(
            id = galleryMediaItem.id.toString(),
            uri = galleryMediaItem.mediaUri,
            placeHolderDrawable = placeHolderDrawable
        )
    }

    /**
     * The permission state is read at call time, so it reflects any update made just before the
     * call.
     */
    private fun createInitialGalleryState(
        @DrawableRes placeHolderDrawable: Int,
        @ColorInt backgroundColor: Int,
        @ColorInt permissionTitleColor: Int
    ): GalleryState {
        return GalleryState.Loading(
            galleryItems = createInitialGalleryItems(placeHolderDrawable),
            isFullLoading = true,
            permissionState = permissionStateDataSource.state,
            placeHolderDrawable = placeHolderDrawable,
            backgroundColor = backgroundColor,
            permissionTitleColor = permissionTitleColor
        )
    }

    /**
     * The list holds only the native-gallery entry, which uses the deep link URI both as its id
     * and as its target.
     */
    private fun createInitialGalleryItems(
        @DrawableRes placeHolderDrawable: Int
    ): List<GalleryState.Item> {
        return listOf(
            GalleryState.Item.NativeGallery(
                id = DeepLinks.NATIVE_GALLERY.uri,
                nativeGalleryDeepLinkUri = DeepLinks.NATIVE_GALLERY.uri,
                placeHolderDrawable = placeHolderDrawable
            )
        )
    }
}

/**
 * The page size for each request, and also the threshold that decides whether another page may
 * exist.
 */
private const val PAGE_COUNT = 50
