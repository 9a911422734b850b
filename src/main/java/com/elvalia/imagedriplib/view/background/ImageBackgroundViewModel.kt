/*
 * Builds the drip tool's background list and drives the load of the chosen background. The
 * catalogue arrives from BackgroundDataLoader. onBackgroundsLoaded prepends the "none" item, picks
 * the earlier choice again and calls selectBackgroundItem. That method moves the isSelected flag,
 * publishes a change event and subscribes to the item's load. Each load result is stored on the
 * item and the list is republished. A completed result for a still selected item posts the loaded
 * event. loadDisposable holds the one item load that runs at a time.
 */
package com.elvalia.imagedriplib.view.background

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.elvalia.filebox.core.FileBoxConfig
import com.elvalia.filebox.core.FileBoxProvider
import com.elvalia.imagedriplib.ImageDripEditFragmentSavedState
import com.elvalia.imagedriplib.R
import com.elvalia.imagedriplib.SelectedItemViewState
import com.elvalia.imagedriplib.view.background.backgroundloader.BackgroundLoadResult
import com.elvalia.imagedriplib.view.background.backgroundloader.RemoteBackgroundLoader
import com.elvalia.imagedriplib.view.background.downloader.BackgroundsDataDownloader
import com.elvalia.imagedriplib.view.background.event.SelectedBackgroundItemChangedEvent
import com.elvalia.imagedriplib.view.background.event.SelectedBackgroundItemLoadedEvent
import com.elvalia.imagedriplib.view.background.japper.BackgroundDataLoader
import com.elvalia.imagedriplib.view.background.japper.BackgroundItem
import com.elvalia.imagedriplib.view.background.model.BackgroundDataModel
import com.elvalia.imagedriplib.view.background.selection.BackgroundItemViewConfiguration
import com.elvalia.imagedriplib.view.background.selection.BackgroundItemViewState
import com.elvalia.imagedriplib.view.background.selection.ImageBackgroundItemViewState
import com.elvalia.imagedriplib.view.background.selection.NoneBackgroundItemViewState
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
 * The background list ("none", the photo's own background, first, then the asset and remote
 * catalogue) and the chosen background: an asset one is ready once the photo is segmented, a
 * remote one once it is downloaded too; then it is reported loaded.
 */
class ImageBackgroundViewModel(
    private val segmentationLoader: SegmentationLoader,
    private val fragmentSavedState: ImageDripEditFragmentSavedState,
    app: Application
) : AndroidViewModel(app) {

    /**
     * The same fileBox is used by japper and the downloader. It is destroyed in onCleared, after
     * the streams are cleared.
     */
    private val fileBox = FileBoxProvider.newInstance(app, FileBoxConfig.createDefault())
    private val japper = Japper.Builder(app).fileBox(fileBox).build()
    private val remoteBackgroundLoader = RemoteBackgroundLoader(segmentationLoader, BackgroundsDataDownloader(fileBox))
    private val disposables = CompositeDisposable()
    private var loadDisposable: Disposable? = null

    val backgroundItemViewConfiguration = BackgroundItemViewConfiguration(
        itemWidth = app.resources.getDimensionPixelSize(R.dimen.drip_item_size),
        itemHeight = app.resources.getDimensionPixelSize(R.dimen.drip_item_size),
        itemRadius = R.dimen.drip_item_radius
    )

    val backgroundViewStateLiveData = MutableLiveData<ImageBackgroundViewState>()
    val selectedBackgroundItemChangedLiveData = MutableLiveData<SelectedBackgroundItemChangedEvent>()
    val selectedBackgroundItemLoadedLiveData = MutableLiveData<SelectedBackgroundItemLoadedEvent>()

    /**
     * The background last chosen, as the tool's main view model keeps it; a new list selects it
     * again.
     */
    val selectedItemViewStateLiveData = MutableLiveData<SelectedItemViewState>()

    /**
     * Whether the chosen background is a pro one that is not yet paid for or earned.
     */
    var isSelectedPremium = false
        private set

    /**
     * Must follow the property declarations above, because Kotlin runs initializers in order and
     * this block uses japper and disposables. Loading statuses are filtered out, and an error
     * leaves a list with only the "none" item.
     */
    init {
        disposables.add(
            BackgroundDataLoader(japper).loadBackgroundData()
                .filter { it.status != Status.LOADING }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onBackgroundsLoaded(it.data?.backgroundDataModelList.orEmpty()) }, {
                    onBackgroundsLoaded(emptyList())
                })
        )
    }

    fun setSelectedItemPremium(isPremium: Boolean) {
        isSelectedPremium = isPremium
    }

    /**
     * Rebuilds the whole list each time the catalogue arrives. Item 0 is always the "none" item.
     */
    private fun onBackgroundsLoaded(backgrounds: List<BackgroundDataModel>) {
        val items = arrayListOf<BackgroundItemViewState>(
            NoneBackgroundItemViewState(
                BackgroundDataModel(BackgroundItem(backgroundId = NONE_BACKGROUND_ID), Origin.NONE), null, false
            )
        )
        backgrounds.forEach { items += ImageBackgroundItemViewState(it, null, false) }

        // The background chosen before (or named by the link) is chosen again; else none.
        val selectedId = backgroundViewStateLiveData.value?.viewStateListBackground
            ?.firstOrNull { it.isSelected }?.backgroundDataModel?.background?.backgroundId
            ?: selectedItemViewStateLiveData.value?.lastSelectedItemId ?: fragmentSavedState.backgroundId
        // A missing id gives -1, which is raised to 0 so the "none" item is chosen. For example, a
        // saved id of a background no longer in the catalogue selects none.
        val index = items.indexOfFirst { it.backgroundDataModel.background.backgroundId == selectedId }
            .coerceAtLeast(0)
        backgroundViewStateLiveData.value = ImageBackgroundViewState(-1, items, Status.SUCCESS)
        selectBackgroundItem(index, items[index])
    }

    fun selectBackgroundItem(index: Int, itemViewState: BackgroundItemViewState) {
        // Does nothing before the catalogue has arrived. oldIndex is -1 when nothing was selected
        // yet.
        val viewState = backgroundViewStateLiveData.value ?: return
        val oldIndex = viewState.viewStateListBackground.indexOfFirst { it.isSelected }
        // Flags are changed in place. The copy below shares the same item list, so the old and new
        // view state see the same flags.
        viewState.viewStateListBackground.forEach { it.isSelected = false }
        itemViewState.isSelected = true
        val background = itemViewState.backgroundDataModel.background
        // A null premium counts as free.
        isSelectedPremium = background.premium == true
        val changedViewState = viewState.copy(changedPosition = index)
        backgroundViewStateLiveData.value = changedViewState
        selectedBackgroundItemChangedLiveData.value =
            SelectedBackgroundItemChangedEvent(changedViewState, oldIndex, index, false)

        val segmentation = segmentationLoader.segmentationResultObservable
        val load: Observable<out BackgroundLoadResult> = when (itemViewState.origin) {
            Origin.REMOTE -> remoteBackgroundLoader.loadBackground(background)
            Origin.ASSET -> segmentation.map { BackgroundLoadResult.AssetBackgroundLoadResult(background, it) }
            Origin.NONE -> segmentation.map { BackgroundLoadResult.EmptyBackgroundLoadResult(background, it) }
        }
        // Cancels the previous item's load, so only the newest selection can update the list or
        // post a loaded event.
        loadDisposable?.dispose()
        loadDisposable = load
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                itemViewState.backgroundLoadResult = result
                // Republishing with this index lets the list redraw the item's progress on every
                // result, not only the last one.
                backgroundViewStateLiveData.value = backgroundViewStateLiveData.value?.copy(changedPosition = index)
                // A completed result posts the loaded event only while the item is still selected,
                // and it ends the subscription.
                if (result.isCompleted && itemViewState.isSelected) {
                    loadDisposable?.dispose()
                    selectedBackgroundItemLoadedLiveData.value = SelectedBackgroundItemLoadedEvent(itemViewState)
                }
            }, {})
        // Also kept in disposables, so onCleared cancels a load that is still running.
        disposables.add(loadDisposable!!)
    }

    /**
     * Streams are cleared before japper and fileBox are destroyed, so no callback runs against
     * destroyed objects.
     */
    override fun onCleared() {
        disposables.clear()
        japper.destroy()
        fileBox.destroy()
    }

    companion object {
        /**
         * Id of the first list item. A saved selection with this id picks none again.
         */
        const val NONE_BACKGROUND_ID = "none"
    }
}
