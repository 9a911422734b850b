/*
 * Loads the shape catalogue once at creation into one flat list. selectSpiralItem moves the
 * selection, records the shape id in the saved state and announces the change. It then resolves
 * the shape by its origin. Each result is stored on the item, and a loaded event is sent when the
 * result is complete and the item is still selected. onCleared disposes every subscription before
 * destroying the Japper and the file box.
 */
package com.elvalia.segmentationuilib.views.spiral

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.elvalia.filebox.core.FileBoxConfig
import com.elvalia.filebox.core.FileBoxMultiResponse
import com.elvalia.filebox.core.FileBoxProvider
import com.elvalia.japperlib.core.Japper
import com.elvalia.japperlib.data.Status
import com.elvalia.segmentationuilib.SegmentationFragmentSavedState
import com.elvalia.segmentationuilib.views.main.model.Origin
import com.elvalia.segmentationuilib.views.spiral.downloader.ShapesDataDownloader
import com.elvalia.segmentationuilib.views.spiral.event.SelectedSpiralItemChangedEvent
import com.elvalia.segmentationuilib.views.spiral.event.SelectedSpiralItemLoadedEvent
import com.elvalia.segmentationuilib.views.spiral.japper.ShapeResponse
import com.elvalia.segmentationuilib.views.spiral.japper.ShapesDataLoader
import com.elvalia.segmentationuilib.views.spiral.model.ShapeDataModel
import com.elvalia.segmentationuilib.views.spiral.selection.SpiralItemViewState
import com.elvalia.segmentationuilib.views.spiral.shapeloader.ShapeLoadResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The spiral list and the chosen spiral: an asset one is ready at once, a remote one is downloaded
 * first; then it is reported loaded.
 */
class ImageSpiralViewModel(
    private val segmentationFragmentSavedState: SegmentationFragmentSavedState,
    app: Application
) : AndroidViewModel(app) {

    private val fileBox = FileBoxProvider.newInstance(app, FileBoxConfig.createDefault())
    private val japper = Japper.Builder(app).fileBox(fileBox).build()
    private val shapesDataDownloader = ShapesDataDownloader(fileBox)
    private val disposables = CompositeDisposable()
    private var loadDisposable: Disposable? = null

    val spiralViewStateLiveData = MutableLiveData<ImageSpiralViewState>()
    val selectedSpiralItemChangedLiveData = MutableLiveData<SelectedSpiralItemChangedEvent>()
    val selectedSpiralItemLoadedLiveData = MutableLiveData<SelectedSpiralItemLoadedEvent>()

    init {
        // Loading states are filtered out. An error yields an empty list rather than no state, so
        // selectSpiralItem's null check only covers the time before the first result.
        disposables.add(
            ShapesDataLoader(japper).loadShapesData()
                .filter { it.status != Status.LOADING }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ spiralViewStateLiveData.value = createViewState(it.data) }, {
                    spiralViewStateLiveData.value = createViewState(null)
                })
        )
    }

    private fun createViewState(response: ShapeResponse?): ImageSpiralViewState {
        // Categories are flattened in order, so an index is a position across all categories. Null
        // categories or shapes contribute nothing.
        val items = response?.categories.orEmpty().flatMap { category ->
            category.shapes.orEmpty().map { SpiralItemViewState(ShapeDataModel(it, it.origin), null, false) }
        }
        return ImageSpiralViewState(0, items)
    }

    fun selectSpiralItem(index: Int) {
        // Returns quietly while the catalogue has not arrived. An index outside the list still
        // throws.
        val viewState = spiralViewStateLiveData.value ?: return
        val itemViewStates = viewState.viewStateListSpiral
        // Set to -1 when nothing was selected. Every item is deselected before the new one is
        // marked, so only one stays selected.
        val oldIndex = itemViewStates.indexOfFirst { it.isSelected }
        itemViewStates.forEach { it.isSelected = false }
        val itemViewState = itemViewStates[index]
        itemViewState.isSelected = true
        val shape = itemViewState.shapeDataModel.shape
        segmentationFragmentSavedState.spiralId = shape.shapeId
        selectedSpiralItemChangedLiveData.value =
            SelectedSpiralItemChangedEvent(shape.categoryId, viewState, oldIndex, index, false)

        // The when is exhaustive over Origin, so a new enum value must get a branch here.
        val load: Observable<ShapeLoadResult> = when (shape.origin) {
            // Every response the download emits becomes a RemoteShapeLoadResult for this shape.
            Origin.REMOTE -> shapesDataDownloader.load(shape).toObservable()
                .map { ShapeLoadResult.RemoteShapeLoadResult(shape, it) }
            Origin.ASSET -> Observable.just(ShapeLoadResult.AssetShapeLoadResult(shape))
            Origin.NONE -> Observable.just(ShapeLoadResult.EmptyShapeLoadResult(shape))
        }
        // Disposes the prior selection's load, so its later results are not stored.
        loadDisposable?.dispose()
        // The empty error handler ignores load failures. The item keeps its last result and no
        // loaded event fires.
        loadDisposable = load
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                itemViewState.shapeLoadResult = result
                // Asset and empty results count as complete at once. A remote result counts only
                // when its response is FileBoxMultiResponse.Complete, so other responses update
                // the item without a loaded event.
                val completed = result !is ShapeLoadResult.RemoteShapeLoadResult ||
                        result.fileBoxMultiResponse is FileBoxMultiResponse.Complete
                if (completed && itemViewState.isSelected) {
                    selectedSpiralItemLoadedLiveData.value =
                        SelectedSpiralItemLoadedEvent(shape.categoryId, itemViewState)
                }
            }, {})
        // Also added to the composite so that onCleared disposes it.
        disposables.add(loadDisposable!!)
    }

    override fun onCleared() {
        // Clearing disposes the current load along with the catalogue subscription before the
        // Japper and file box are destroyed.
        disposables.clear()
        japper.destroy()
        fileBox.destroy()
    }
}
