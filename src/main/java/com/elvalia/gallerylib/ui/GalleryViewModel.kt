/*
 * Holds the picker's screen state: the folder list, loaded on creation; the chosen folder; a paged
 * media stream that restarts whenever that folder changes; and the multiple selection in pick
 * order. A folder choice flows through _selectedFolder into mediaItems. Taps flow through
 * toggleSelection and removeSelectedItem into selectedItems, and applyMultiSelection turns the
 * selection into a result. The selection methods expect a Multiple selection type.
 */
package com.elvalia.gallerylib.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.elvalia.gallerylib.data.common.model.GalleryMediaItem
import com.elvalia.gallerylib.data.common.model.GalleryMediaItemData
import com.elvalia.gallerylib.data.common.model.GalleryMediaType
import com.elvalia.gallerylib.data.controller.GalleryController
import com.elvalia.gallerylib.data.datasource.gallery.folder.GalleryFolderDataSource
import com.elvalia.gallerylib.data.datasource.gallery.folder.GalleryFolderItem
import com.elvalia.gallerylib.data.paging.GalleryPagingSource
import com.elvalia.gallerylib.ui.common.data.GallerySelectionType
import com.elvalia.gallerylib.ui.common.data.MediaUriData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Used as both the Pager's page size and the paging source's page argument, so the two agree.
 */
private const val PAGE_COUNT = 60

/**
 * Thumbnail caches that MediaStore may index; "all media" and the folder list leave them out.
 */
private val EXCLUDED_FOLDER_NAMES = listOf("/.thumbnails/")

/**
 * The picker's folders, the paged media of the chosen folder, and the items of a multiple
 * selection in the order they were picked.
 */
class GalleryViewModel(
    application: Application,
    private val selectionType: GallerySelectionType,
    mediaType: GalleryMediaType
) : AndroidViewModel(application) {

    // Both sources get the same media type and excluded folders, so the folder list and the "all
    // media" listing cover the same files.
    private val galleryController = GalleryController(application, mediaType, EXCLUDED_FOLDER_NAMES)
    private val folderDataSource = GalleryFolderDataSource(application, mediaType, EXCLUDED_FOLDER_NAMES)

    private val _folders = MutableStateFlow<List<GalleryFolderItem>>(emptyList())
    internal val folders: StateFlow<List<GalleryFolderItem>> = _folders.asStateFlow()

    /**
     * Null lists the media of all folders.
     */
    private val _selectedFolder = MutableStateFlow<GalleryFolderItem?>(null)
    internal val selectedFolder: StateFlow<GalleryFolderItem?> = _selectedFolder.asStateFlow()

    // flatMapLatest drops the previous Pager when another folder is chosen, so the old folder
    // stops loading. cachedIn keeps the loaded pages in viewModelScope, so a UI that collects
    // again does not reload from the start. A null folder passes a null folder name, which lists
    // every folder.
    @OptIn(ExperimentalCoroutinesApi::class)
    val mediaItems: Flow<PagingData<GalleryMediaItemData>> = _selectedFolder
        .flatMapLatest { folder ->
            Pager(PagingConfig(pageSize = PAGE_COUNT)) {
                GalleryPagingSource(galleryController, folder?.folderName, PAGE_COUNT)
            }.flow
        }
        .cachedIn(viewModelScope)

    // Starts from the preselected items for a Multiple selection and from an empty list for
    // Single.
    private val _selectedItems = MutableStateFlow(
        (selectionType as? GallerySelectionType.Multiple)?.preselectedItems.orEmpty()
    )
    val selectedItems: StateFlow<List<MediaUriData>> = _selectedItems.asStateFlow()

    init {
        loadFolders()
    }

    fun loadFolders() {
        viewModelScope.launch {
            // The query runs on the IO dispatcher. The list is assigned back on the launching
            // context in one update.
            _folders.value = withContext(Dispatchers.IO) { folderDataSource.getFolders() }
        }
    }

    internal fun selectFolder(folder: GalleryFolderItem?) {
        _selectedFolder.value = folder
    }

    /**
     * Deselects a selected item, else appends it. Returns false, changing nothing, when the
     * selection is already at its maximum.
     */
    fun toggleSelection(item: GalleryMediaItem): Boolean {
        // Throws ClassCastException unless the selection type is Multiple.
        val maxCount = (selectionType as GallerySelectionType.Multiple).maxCount
        val selected = _selectedItems.value
        // Matched by Uri only, so the orientation plays no part in whether an item counts as
        // selected.
        val existing = selected.firstOrNull { it.uri == item.mediaUri }
        // Example with maxCount 3 and three items selected: tapping a selected item removes it and
        // returns true, while tapping a new one returns false and leaves the list unchanged. New
        // items are appended, which keeps the pick order.
        _selectedItems.value = when {
            existing != null -> selected - existing
            selected.size < maxCount -> selected + MediaUriData(item.mediaUri, item.orientation)
            else -> return false
        }
        return true
    }

    fun removeSelectedItem(item: MediaUriData) {
        // Compares both Uri and orientation, since MediaUriData is a data class. An item that is
        // not in the list leaves the selection unchanged.
        _selectedItems.value = _selectedItems.value - item
    }

    /**
     * The selection as a result, or null while it holds fewer than the minimum.
     */
    fun applyMultiSelection(): GalleryFragmentResult? {
        val selected = _selectedItems.value
        val minCount = (selectionType as GallerySelectionType.Multiple).minCount
        // Example with minCount 2: one selected item gives null, and two give a MultipleSelection
        // holding the current list.
        return if (selected.size >= minCount) GalleryFragmentResult.Selected.MultipleSelection(selected) else null
    }
}
