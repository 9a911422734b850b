/*
 * Loads the drip catalogue once at creation, puts a none entry in front, restores the earlier
 * choice, and then runs each selection through a load whose results are written back into the same
 * item states. Views observe three LiveData streams: the whole list with the position that
 * changed, the selection change with its old and new indices, and the loaded event, sent once the
 * chosen drip's load completes. Item states are mutable and shared with the list in LiveData, so
 * selection and load results are written onto them in place, and the list is posted again to
 * trigger a redraw. Only one load runs at a time, because a new selection disposes the previous
 * one.
 */
package com.elvalia.imagedriplib.view.drip

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.elvalia.filebox.core.FileBoxConfig
import com.elvalia.filebox.core.FileBoxProvider
import com.elvalia.imagedriplib.ImageDripEditFragmentSavedState
import com.elvalia.imagedriplib.R
import com.elvalia.imagedriplib.SelectedItemViewState
import com.elvalia.imagedriplib.view.drip.downloader.DripDataDownloader
import com.elvalia.imagedriplib.view.drip.driploader.DripLoadResult
import com.elvalia.imagedriplib.view.drip.driploader.RemoteDripLoader
import com.elvalia.imagedriplib.view.drip.event.SelectedDripItemChangedEvent
import com.elvalia.imagedriplib.view.drip.event.SelectedDripItemLoadedEvent
import com.elvalia.imagedriplib.view.drip.japper.DripDataLoader
import com.elvalia.imagedriplib.view.drip.japper.DripItem
import com.elvalia.imagedriplib.view.drip.model.DripDataModel
import com.elvalia.imagedriplib.view.drip.selection.DripItemViewConfiguration
import com.elvalia.imagedriplib.view.drip.selection.DripItemViewState
import com.elvalia.imagedriplib.view.drip.selection.DripSelectionMode
import com.elvalia.imagedriplib.view.drip.selection.ImageDripItemViewState
import com.elvalia.imagedriplib.view.drip.selection.NoneDripItemViewState
import com.elvalia.imagedriplib.view.main.model.Origin
import com.elvalia.imagedriplib.view.main.segmentation.SegmentationLoader
import com.elvalia.japperlib.core.Japper
import com.elvalia.japperlib.data.Status
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The drip list ("none" first, then the asset and remote catalogue) and the chosen drip: an asset
 * drip is ready once the photo is segmented, a remote one once it is downloaded too; then it is
 * reported loaded.
 */
internal class ImageDripViewModel(
    private val segmentationLoader: SegmentationLoader,
    private val fragmentSavedState: ImageDripEditFragmentSavedState,
    app: Application
) : AndroidViewModel(app) {

    /**
     * The catalogue fetcher and the drip downloader share this file store, and onCleared destroys
     * it after them.
     */
    private val fileBox = FileBoxProvider.newInstance(app, FileBoxConfig.createDefault())
    private val japper = Japper.Builder(app).fileBox(fileBox).build()
    private val remoteDripLoader = RemoteDripLoader(segmentationLoader, DripDataDownloader(fileBox))
    private val disposables = CompositeDisposable()
    /**
     * The load of the drip chosen now; it is also added to disposables so onCleared stops it.
     */
    private var loadDisposable: Disposable? = null

    val dripItemViewConfiguration = DripItemViewConfiguration(
        itemWidth = app.resources.getDimensionPixelSize(R.dimen.drip_item_size),
        itemHeight = app.resources.getDimensionPixelSize(R.dimen.drip_item_size),
        itemRadius = R.dimen.drip_item_radius,
        dripSelectionMode = DripSelectionMode.Border(
            ContextCompat.getColor(app, R.color.color_stroke),
            app.resources.getDimensionPixelSize(R.dimen.drip_item_stroke)
        )
    )

    val dripViewStateLiveData = MutableLiveData<ImageDripViewState>()
    val selectedDripItemChangedLiveData = MutableLiveData<SelectedDripItemChangedEvent>()
    val selectedDripItemLoadedLiveData = MutableLiveData<SelectedDripItemLoadedEvent>()

    /**
     * The drip last chosen, as the tool's main view model keeps it; a new list selects it again.
     */
    val selectedItemViewStateLiveData = MutableLiveData<SelectedItemViewState>()

    /**
     * Whether the chosen drip is a pro one that is not yet paid for or earned.
     */
    var isSelectedPremium = false
        private set

    /**
     * Loading states are filtered out, so only a finished result builds the list. A stream error
     * builds it with the none entry alone.
     */
    init {
        disposables.add(
            DripDataLoader(japper).loadDripData()
                .filter { it.status != Status.LOADING }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onDripsLoaded(it.data.orEmpty()) }, { onDripsLoaded(emptyList()) })
        )
    }

    /**
     * selectDripItem sets the flag again from the catalogue's pro flag on every choice, so a value
     * set here holds only until the next selection.
     */
    fun setSelectedItemPremium(isPremium: Boolean) {
        isSelectedPremium = isPremium
    }

    private fun onDripsLoaded(drips: List<DripDataModel>) {
        val items = arrayListOf<DripItemViewState>(
            NoneDripItemViewState(DripDataModel(DripItem(dripId = NONE_DRIP_ID), Origin.NONE), null, false)
        )
        drips.forEach { items += ImageDripItemViewState(it, null, false) }

        // The drip chosen before (or named by the link) is chosen again; else the first drip.
        val selectedId = dripViewStateLiveData.value?.viewStateListDrip?.firstOrNull { it.isSelected }?.dripDataModel?.drip?.dripId
            ?: selectedItemViewStateLiveData.value?.lastSelectedItemId ?: fragmentSavedState.dripId
        // If no id matches, index 1 is the first catalogue drip after the none entry; for example,
        // three drips and an unknown id give index 1. With an empty catalogue only the none entry
        // exists, so the index is 0.
        val index = items.indexOfFirst { it.dripDataModel.drip.dripId == selectedId }
            .takeIf { it >= 0 } ?: if (items.size > 1) 1 else 0
        // The list is posted before selecting because selectDripItem returns early while the list
        // LiveData is empty.
        dripViewStateLiveData.value = ImageDripViewState(-1, items, Status.SUCCESS)
        selectDripItem(index, items[index])
    }

    fun selectDripItem(index: Int, itemViewState: DripItemViewState) {
        // Does nothing until the catalogue has built the list.
        val viewState = dripViewStateLiveData.value ?: return
        // This is -1 when nothing is chosen yet, as on the first selection after the list is
        // built, since every item starts unselected.
        val oldIndex = viewState.viewStateListDrip.indexOfFirst { it.isSelected }
        viewState.viewStateListDrip.forEach { it.isSelected = false }
        itemViewState.isSelected = true
        val drip = itemViewState.dripDataModel.drip
        isSelectedPremium = drip.premium == true
        // copy keeps the same list object, so an observer that compares lists by identity can
        // refresh only this index.
        val changedViewState = viewState.copy(changedPosition = index)
        dripViewStateLiveData.value = changedViewState
        selectedDripItemChangedLiveData.value =
            SelectedDripItemChangedEvent(changedViewState, oldIndex, index, drip.dripId.orEmpty())

        val segmentation = segmentationLoader.segmentationResultObservable
        // Asset and none drips need only the segmentation result, while remote drips go through
        // RemoteDripLoader. The when must cover every Origin because its value is used.
        val load: Observable<out DripLoadResult> = when (itemViewState.origin) {
            Origin.REMOTE -> remoteDripLoader.loadDrip(drip)
            Origin.ASSET -> segmentation.map { DripLoadResult.AssetDripLoadResult(drip, it) }
            Origin.NONE -> segmentation.map { DripLoadResult.EmptyDripLoadResult(drip, it) }
        }
        // Disposing first stops a slower earlier load from writing into the list after the user
        // has moved on; that item keeps the last result it received.
        loadDisposable?.dispose()
        loadDisposable = load
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                itemViewState.dripLoadResult = result
                // Each result, progress included, posts the list again with this index so the
                // item's spinner, progress text or error icon updates.
                dripViewStateLiveData.value = dripViewStateLiveData.value?.copy(changedPosition = index)
                // The isSelected check skips items that are no longer chosen. Disposing on
                // completion ignores any later emissions, so the loaded event fires at most once
                // per selection.
                if (result.isCompleted() && itemViewState.isSelected) {
                    loadDisposable?.dispose()
                    selectedDripItemLoadedLiveData.value = SelectedDripItemLoadedEvent(itemViewState)
                }
            }, {})
        // Held in the composite as well, so onCleared cancels it.
        disposables.add(loadDisposable!!)
    }

    /**
     * Disposing first stops the callbacks before the japper and file store they use are destroyed.
     */
    override fun onCleared() {
        disposables.clear()
        japper.destroy()
        fileBox.destroy()
    }

    companion object {
        /**
         * The none entry's id, so a saved or linked choice of none is found by id like any
         * catalogue drip.
         */
        const val NONE_DRIP_ID = "none"
    }
}
