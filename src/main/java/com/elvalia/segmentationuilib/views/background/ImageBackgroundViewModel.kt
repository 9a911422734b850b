/*
 * Loads the background catalogue once at creation and builds a first category of special items,
 * followed by one category per catalogue category. selectBackgroundItem moves the single selection
 * across all categories, records its id in the saved state, and announces the change. It then
 * subscribes to a load that pairs the item with the segmentation result. Each result is stored on
 * the item, and a loaded event fires once it completes while the item is still selected. onCleared
 * disposes every subscription, then destroys the Japper and the file box.
 */
package com.elvalia.segmentationuilib.views.background

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.elvalia.filebox.core.FileBoxConfig
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.GsonBuilder
import com.elvalia.filebox.core.FileBoxProvider
import com.elvalia.japperlib.core.Japper
import com.elvalia.japperlib.data.Status
import com.elvalia.segmentationuilib.SegmentationFragmentSavedState
import com.elvalia.segmentationuilib.views.background.backgroundloader.BackgroundLoadResult
import com.elvalia.segmentationuilib.views.background.backgroundloader.RemoteBackgroundLoader
import com.elvalia.segmentationuilib.views.background.downloader.BackgroundsDataDownloader
import com.elvalia.segmentationuilib.views.background.event.SelectedBackgroundItemChangedEvent
import com.elvalia.segmentationuilib.views.background.event.SelectedBackgroundItemLoadedEvent
import com.elvalia.segmentationuilib.views.background.japper.BackgroundDataLoader
import com.elvalia.segmentationuilib.views.background.japper.BackgroundItem
import com.elvalia.segmentationuilib.views.background.japper.BackgroundResponse
import com.elvalia.segmentationuilib.views.background.model.BackgroundDataModel
import com.elvalia.segmentationuilib.views.background.selection.BackgroundCategoryItemViewState
import com.elvalia.segmentationuilib.views.background.selection.BackgroundItemViewConfiguration
import com.elvalia.segmentationuilib.views.background.selection.BackgroundItemViewState
import com.elvalia.segmentationuilib.views.background.selection.CustomBackgroundItemViewState
import com.elvalia.segmentationuilib.views.background.selection.ImageBackgroundItemViewState
import com.elvalia.segmentationuilib.views.background.selection.RemovalBackgroundItemViewState
import com.elvalia.segmentationuilib.views.main.model.Origin
import com.elvalia.segmentationuilib.views.main.segmentation.SegmentationLoader
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The background list (removal and custom first, then the catalogue) and the chosen item: choosing
 * one waits for the person's segmentation (and the download of a remote picture), then reports it
 * loaded.
 */
class ImageBackgroundViewModel(
    private val segmentationLoader: SegmentationLoader,
    private val segmentationFragmentSavedState: SegmentationFragmentSavedState,
    private val isRemovalBgItemVisible: Boolean,
    app: Application
) : AndroidViewModel(app) {

    /**
     * The same file store serves the catalogue loader (through japper) and the remote picture
     * downloader. It is destroyed in onCleared.
     */
    private val fileBox = FileBoxProvider.newInstance(app, FileBoxConfig.createDefault())
    // A custom background's bitmap is no part of the catalogue JSON: Gson leaves it out.
    private val japper = Japper.Builder(app).fileBox(fileBox).gson(
        GsonBuilder().setExclusionStrategies(object : ExclusionStrategy {
            // Matches on the declared field type, so every Bitmap-typed field of any serialized
            // class is skipped.
            override fun shouldSkipField(field: FieldAttributes) = field.declaredClass == Bitmap::class.java
            override fun shouldSkipClass(clazz: Class<*>) = false
        }).create()
    ).build()
    private val remoteBackgroundLoader =
        RemoteBackgroundLoader(segmentationLoader, BackgroundsDataDownloader(fileBox))
    private val itemViewConfiguration = BackgroundItemViewConfiguration()
    private val disposables = CompositeDisposable()
    /**
     * Holds only the latest item load, so a new selection can dispose the previous one before
     * starting its own.
     */
    private var loadDisposable: Disposable? = null

    val backgroundViewStateLiveData = MutableLiveData<BackgroundCategoryViewState>()
    val selectedBackgroundItemChangedLiveData = MutableLiveData<SelectedBackgroundItemChangedEvent>()
    val selectedBackgroundItemLoadedLiveData = MutableLiveData<SelectedBackgroundItemLoadedEvent>()

    init {
        // Loading states are dropped, so the list is built only from a final result.
        disposables.add(
            BackgroundDataLoader(japper).loadBackgroundData()
                .filter { it.status != Status.LOADING }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ backgroundViewStateLiveData.value = createViewState(it.data) }, {
                    // An error still yields the special category, because createViewState(null)
                    // adds it. Removal and custom stay selectable without the catalogue.
                    backgroundViewStateLiveData.value = createViewState(null)
                })
        )
    }

    /**
     * A null response, or null categories or backgrounds, contributes nothing. For example, with
     * removal visible and one catalogue category of 3 backgrounds, getItemViewStates returns 5
     * items: removal at 0, custom at 1 and the catalogue at 2 to 4.
     */
    private fun createViewState(response: BackgroundResponse?): BackgroundCategoryViewState {
        val categories = arrayListOf<BackgroundCategoryItemViewState>()
        val specials = arrayListOf<BackgroundItemViewState>()
        if (isRemovalBgItemVisible) {
            specials.add(
                RemovalBackgroundItemViewState(
                    BackgroundDataModel.removal(RemovalBackgroundItemViewState.CATEGORY_ID), null, false, itemViewConfiguration
                )
            )
        }
        specials.add(
            CustomBackgroundItemViewState(
                BackgroundDataModel.custom(CustomBackgroundItemViewState.CATEGORY_ID), null, false, itemViewConfiguration
            )
        )
        // The special category carries the custom item's CATEGORY_ID and an empty title, even when
        // it also holds the removal item.
        categories.add(BackgroundCategoryItemViewState("", CustomBackgroundItemViewState.CATEGORY_ID, specials))
        response?.categories?.forEach { category ->
            val items = ArrayList<BackgroundItemViewState>()
            category.backgrounds?.forEach {
                items.add(ImageBackgroundItemViewState(BackgroundDataModel(it, Origin.NONE), null, false, itemViewConfiguration))
            }
            categories.add(BackgroundCategoryItemViewState(category.name ?: "", category.id, items))
        }
        return BackgroundCategoryViewState(categories)
    }

    /** All items in list order. */
    fun getItemViewStates(): List<BackgroundItemViewState> =
        backgroundViewStateLiveData.value?.categoryItemViewStateList.orEmpty()
            .flatMap { it.backgroundItemViewStateList }

    /**
     * Chooses the item at [index] of [getItemViewStates]. The custom item takes [customBitmap], the
     * picture picked from the gallery.
     */
    fun selectBackgroundItem(index: Int, customBitmap: Bitmap? = null) {
        // The index is flat across categories, matching getItemViewStates. Before the catalogue
        // arrives the list is empty, so any index throws.
        val itemViewStates = getItemViewStates()
        // Set to -1 when nothing was selected yet. It is sent with the new index in the change
        // event.
        val oldIndex = itemViewStates.indexOfFirst { it.isSelected }
        itemViewStates.forEach { it.isSelected = false }
        val itemViewState = itemViewStates[index]
        itemViewState.isSelected = true
        val categoryId = itemViewState.backgroundDataModel.background.categoryId
        // Stores the chosen background's id in the saved state before any loading starts.
        segmentationFragmentSavedState.backgroundId = itemViewState.backgroundDataModel.background.backgroundId
        selectedBackgroundItemChangedLiveData.value = SelectedBackgroundItemChangedEvent(
            categoryId, ImageBackgroundViewState(categoryId, index, itemViewStates), oldIndex, index, false
        )

        val item = itemViewState.backgroundDataModel.background
        // Only the custom item takes the bitmap. Selecting it again without a bitmap sets
        // customBitmap back to null.
        if (item.isCustom) item.customBitmap = customBitmap
        // Disposing the previous load stops an earlier selection from storing results after this
        // one starts. The old disposable stays in disposables until they are cleared.
        loadDisposable?.dispose()
        loadDisposable = load(item)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                itemViewState.backgroundLoadResult = result
                // The isSelected check drops a completion for an item that has lost the selection.
                // The result is still stored on the captured item.
                if (result.isCompleted() && itemViewState.isSelected) {
                    selectedBackgroundItemLoadedLiveData.value =
                        SelectedBackgroundItemLoadedEvent(categoryId, itemViewState)
                }
            }
        // Also kept in the composite so that onCleared disposes it.
        disposables.add(loadDisposable!!)
    }

    /**
     * Removal, custom and empty are checked before origin, so a special item never takes the
     * remote path. The other branches pair the item with each segmentation result. The loader's
     * BehaviorSubject replays its latest value, so a result arrives at once when segmentation has
     * already run.
     */
    private fun load(item: BackgroundItem): Observable<out BackgroundLoadResult> {
        val segmentation = segmentationLoader.getSegmentationResultObservable()
        return when {
            item.isRemoval -> segmentation.map { BackgroundLoadResult.RemoveBackgroundLoadResult(item, it) }
            item.isCustom -> segmentation.map { BackgroundLoadResult.CustomBackgroundLoadResult(item, it) }
            item.isEmpty -> segmentation.map { BackgroundLoadResult.EmptyBackgroundLoadResult(item, it) }
            item.origin == Origin.REMOTE -> remoteBackgroundLoader.loadBackground(item)
            else -> segmentation.map { BackgroundLoadResult.AssetBackgroundLoadResult(item, it) }
        }
    }

    override fun onCleared() {
        // clear disposes every added subscription, including the current item load, before the
        // Japper and file box are destroyed.
        disposables.clear()
        japper.destroy()
        fileBox.destroy()
    }
}
