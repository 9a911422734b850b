/*
 * Drives the DuoTone screen from a view model that survives view recreation. start decodes the
 * photo and hands it to HdrFilterLoader, whose results reach hdrResultLiveData on the main thread
 * through the subscription made in init; in parallel, start loads the item list. onItemsLoaded
 * rebuilds the list and picks an item, selectItem marks it and loads its layers through
 * loadLayers, and save writes the composed picture. Item flags live on shared mutable
 * ItemViewState objects, so after changing them the list LiveData is set again to make the picker
 * redraw.
 */
package com.elvalia.duotonelib.ui

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.elvalia.android_core.bitmapsaver.BitmapSaveRequest
import com.elvalia.android_core.bitmapsaver.BitmapSaver
import com.elvalia.android_core.bitmapsaver.ImageFileExtension
import com.elvalia.android_core.data.Resource
import com.elvalia.android_core.data.Status
import com.elvalia.android_core.image.ImageUtility
import com.elvalia.duotonelib.R
import com.elvalia.duotonelib.bitmaploader.BitmapItemLoaderFactory
import com.elvalia.duotonelib.bitmaploader.BitmapLoadResult
import com.elvalia.duotonelib.downloader.ItemDataDownloader
import com.elvalia.duotonelib.event.SelectedItemChangedEvent
import com.elvalia.duotonelib.event.SelectedItemLoadedEvent
import com.elvalia.duotonelib.hdr.HdrFilterLoader
import com.elvalia.duotonelib.hdr.HdrResult
import com.elvalia.duotonelib.japper.ItemDataLoader
import com.elvalia.duotonelib.model.Origin
import com.elvalia.duotonelib.shapeloader.ItemLoadResult
import com.elvalia.duotonelib.ui.selection.ItemViewState
import com.elvalia.filebox.core.FileBoxConfig
import com.elvalia.filebox.core.FileBoxMultiResponse
import com.elvalia.filebox.core.FileBoxProvider
import com.elvalia.japperlib.core.Japper
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * The DuoTone screen's state: the photo segmented and lit ([HdrFilterLoader]), the item list from
 * the assets and the CDN, the chosen item with its layers (a remote item's downloaded first) and
 * the save of the result.
 */
class DuoToneViewModel(app: Application) : AndroidViewModel(app) {

    private val hdrFilterLoader = HdrFilterLoader(app)
    private val fileBox = FileBoxProvider.newInstance(app, FileBoxConfig.createDefault())
    private val japper = Japper.Builder(app).fileBox(fileBox).build()
    private val itemDataDownloader = ItemDataDownloader(fileBox)
    private val bitmapItemLoaderFactory = BitmapItemLoaderFactory(app)
    private val disposables = CompositeDisposable()
    /**
     * The one layer load in flight; choosing another item disposes it.
     */
    private var itemLoadDisposable: Disposable? = null
    /**
     * Set by the first start call so that a recreated fragment does not decode and segment the
     * photo again.
     */
    private var started = false

    /** The item a deep link asked for; chosen once the list is there. */
    private var requestedItemId: String? = null

    val hdrResultLiveData = MutableLiveData<HdrResult>()
    val viewStateLiveData = MutableLiveData<ViewState>()
    val selectedItemChangedLiveData = MutableLiveData<SelectedItemChangedEvent>()
    val selectedItemLoadedLiveData = MutableLiveData<SelectedItemLoadedEvent>()
    val saveViewStateLiveData = MutableLiveData(DuoToneSaveViewState(false))

    /** The saved file's path, or the save's error. */
    val saveResultLiveData = MutableLiveData<Resource<String>>()

    /**
     * Subscribed at construction, so results that arrive before or between views are kept in
     * hdrResultLiveData for the next observer.
     */
    init {
        disposables.add(
            hdrFilterLoader.getHdrResultObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { hdrResultLiveData.value = it }
        )
    }

    /**
     * Reads the photo at [path] (its longer side at most [maxDimension]) and starts its
     * segmentation; done once per screen. An unreadable file ends in [HdrResult.Error].
     */
    fun start(path: String?, maxDimension: Int, itemId: String?) {
        if (started) return
        started = true
        // An empty id counts as no request.
        requestedItemId = itemId?.takeIf { it.isNotEmpty() }
        // Decoding runs on an I/O thread; an exception there is posted as HdrResult.Error, which
        // closes the screen.
        disposables.add(
            Completable.fromAction {
                // A null path gives a null bitmap, which is passed on to the loader unchanged.
                val bitmap = path?.let { ImageUtility.decodeFileSize(File(it), maxDimension.toFloat()) }
                // The timestamp keeps each screen's mask file name distinct: duotone_mask_
                // followed by the current milliseconds.
                hdrFilterLoader.setBitmap(bitmap, "duotone_mask_${System.currentTimeMillis()}")
            }.subscribeOn(Schedulers.io()).subscribe({}, { hdrResultLiveData.postValue(HdrResult.Error(it)) })
        )
        // Loading states are filtered out, so onItemsLoaded runs once per delivered list, with an
        // empty list when the data is null; stream errors are ignored.
        disposables.add(
            ItemDataLoader(japper).loadItemData()
                .filter { it.status != com.elvalia.japperlib.data.Status.LOADING }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resource -> onItemsLoaded(resource.data?.itemDataModelList.orEmpty().map { ItemViewState(it) }) }, {})
        )
    }

    private fun onItemsLoaded(items: List<ItemViewState>) {
        // Keeps the current choice across a new list, and otherwise falls back to the deep-link
        // id; with no previous state, getOrNull(-1) gives null.
        val selectedId = viewStateLiveData.value?.let { it.itemViewStateList.getOrNull(it.selectedIndex) }
            ?.itemDataModel?.id ?: requestedItemId
        // Selection is reset to -1 first so that selectItem reports no old row to redraw.
        viewStateLiveData.value = ViewState(items, -1)
        if (items.isEmpty()) return
        // An id that is not found, or none given, selects the first item; for example, an id at
        // index 3 of the new list selects 3, and a missing one selects 0.
        val index = items.indexOfFirst { it.itemDataModel.id == selectedId }.takeIf { it >= 0 } ?: 0
        selectItem(index, scrollToPosition = true)
    }

    /** Chooses the item at [index] and loads its layers; a failed item is tried again. */
    fun selectItem(index: Int, scrollToPosition: Boolean = false) {
        // Ignores calls made before a list exists or with an index outside it.
        val viewState = viewStateLiveData.value ?: return
        val itemViewState = viewState.itemViewStateList.getOrNull(index) ?: return
        val oldIndex = viewState.selectedIndex
        // Clears the flag on every item because the flags, not selectedIndex, drive each row's
        // frame.
        viewState.itemViewStateList.forEach { it.isSelected = false }
        itemViewState.isSelected = true
        val changedViewState = viewState.copy(selectedIndex = index)
        viewStateLiveData.value = changedViewState
        selectedItemChangedLiveData.value = SelectedItemChangedEvent(changedViewState, oldIndex, index, scrollToPosition)

        // Layers already loaded are shown at once with no new load; an item that failed has no
        // result and is loaded again.
        itemViewState.bitmapLoadResult?.let {
            selectedItemLoadedLiveData.value = SelectedItemLoadedEvent(itemViewState)
            return
        }
        // Only one layer load runs at a time; a quick switch cancels the earlier item's load.
        itemLoadDisposable?.dispose()
        itemLoadDisposable = loadLayers(itemViewState)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resource ->
                itemViewState.status = resource.status
                // A loading or error Resource only updates the status mark.
                if (resource.status == Status.SUCCESS) {
                    itemViewState.bitmapLoadResult = resource.data
                    // Keeps the layers of an item that is no longer chosen from being shown.
                    if (itemViewState.isSelected) selectedItemLoadedLiveData.value = SelectedItemLoadedEvent(itemViewState)
                }
                // The list redraws the item's loading or error mark.
                viewStateLiveData.value = viewStateLiveData.value
            }, {
                // Stream errors mark the item as failed so that its refresh icon shows.
                itemViewState.status = Status.ERROR
                viewStateLiveData.value = viewStateLiveData.value
            })
        // Also tracked here so that onCleared disposes a load still running.
        disposables.add(itemLoadDisposable!!)
    }

    private fun loadLayers(itemViewState: ItemViewState): Observable<Resource<BitmapLoadResult>> {
        val item = itemViewState.itemDataModel
        // NONE still goes through the loader factory, with the empty result type.
        return when (item.origin) {
            Origin.ASSET -> bitmapItemLoaderFactory.load(ItemLoadResult.AssetItemLoadResult(item))
            Origin.NONE -> bitmapItemLoaderFactory.load(ItemLoadResult.EmptyItemLoadResult)
            // concatMap keeps download progress, error and the final bitmap load in order; a
            // completed download is passed to the loader factory together with its response.
            Origin.REMOTE -> itemDataDownloader.load(item).toObservable().concatMap { response ->
                when (response) {
                    is FileBoxMultiResponse.Downloading -> Observable.just(Resource.loading(null))
                    is FileBoxMultiResponse.Error -> Observable.just(Resource.error(null, response.throwable))
                    is FileBoxMultiResponse.Complete ->
                        bitmapItemLoaderFactory.load(ItemLoadResult.RemoteItemLoadResult(item, response))
                }
            }
        }
    }

    /** Saves [bitmap] through the app's bitmap saver; the path or the error arrives in [saveResultLiveData]. */
    fun save(bitmap: Bitmap?) {
        // Repeated taps while a save runs are ignored.
        if (saveViewStateLiveData.value?.isLoading == true) return
        saveViewStateLiveData.value = DuoToneSaveViewState(true)
        disposables.add(
            BitmapSaver(getApplication()).saveBitmap(
                BitmapSaveRequest(bitmap = bitmap, imageFileExtension = ImageFileExtension.JPG, directory = R.string.duotone_lib_directory)
            )
                .filter { it.status != Status.LOADING }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { resource ->
                    saveViewStateLiveData.value = DuoToneSaveViewState(false)
                    // Only the final status is seen, since LOADING is filtered out; a failure
                    // without its own error gets an IllegalStateException, so the Resource always
                    // carries one.
                    saveResultLiveData.value = if (resource.status == Status.SUCCESS) {
                        Resource.success(resource.data?.savedPath)
                    } else {
                        Resource.error(null, resource.error ?: IllegalStateException("DuoTone : not saved"))
                    }
                }
        )
    }

    override fun onCleared() {
        // Subscriptions are disposed before the loaders they listen to are destroyed.
        disposables.clear()
        hdrFilterLoader.destroy()
        japper.destroy()
        fileBox.destroy()
    }
}
