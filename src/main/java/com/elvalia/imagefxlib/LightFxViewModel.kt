/*
 * Keeps the Light FX screen's state: the list of effects, which one is chosen, each item's load
 * result, and the bitmap of the chosen effect. The list comes from Japper in init. Choosing an
 * item starts the loader that matches the item's origin, and its results update that item's state.
 * A completed load is turned into a bitmap by the bitmap loader factory. A deep-link id waits in
 * preselectedFxId until an item with that id is listed. Every subscription observes on the main
 * thread, so the LiveData values are set there.
 */
package com.elvalia.imagefxlib

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elvalia.android_core.extensions.disposeIfNeed
import com.elvalia.android_core.extensions.plusAssign
import com.elvalia.filebox.core.FileBoxConfig
import com.elvalia.filebox.core.FileBoxProvider
import com.elvalia.imagefxlib.bitmaploader.FXBitmapLoaderFactory
import com.elvalia.imagefxlib.downloader.FXDataDownloader
import com.elvalia.imagefxlib.fxloader.AssetFXLoader
import com.elvalia.imagefxlib.fxloader.EmptyFXLoader
import com.elvalia.imagefxlib.fxloader.FXLoadResult
import com.elvalia.imagefxlib.fxloader.RemoteFXLoader
import com.elvalia.imagefxlib.japper.FXDataLoader
import com.elvalia.imagefxlib.japper.FXItem
import com.elvalia.imagefxlib.model.FXDataModel
import com.elvalia.imagefxlib.model.Origin
import com.elvalia.imagefxlib.model.SelectedFXBitmap
import com.elvalia.imagefxlib.selection.FxItemViewState
import com.elvalia.imagefxlib.selection.ImageFXViewState
import com.elvalia.imagefxlib.selection.ImageFxItemViewState
import com.elvalia.imagefxlib.selection.NoneFxItemViewState
import com.elvalia.japperlib.core.Japper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The Light FX screen's state: the FX list from the assets and the CDN, the chosen FX with its
 * download, and its image once loaded.
 */
class LightFxViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * One FileBox is shared by Japper and the remote downloader, and both are destroyed in
     * onCleared.
     */
    private val fileBox = FileBoxProvider.newInstance(app, FileBoxConfig.createDefault())
    private val japper = Japper.Builder(app).fileBox(fileBox).build()
    private val assetFXLoader = AssetFXLoader()
    private val remoteFXLoader = RemoteFXLoader(FXDataDownloader(fileBox))
    private val emptyFXLoader = EmptyFXLoader()
    private val fxBitmapLoaderFactory = FXBitmapLoaderFactory(app)

    private val disposables = CompositeDisposable()
    /**
     * Kept apart from disposables, so a new choice can cancel the previous effect's load without
     * stopping the list or bitmap subscriptions.
     */
    private var fxLoadDisposable: Disposable? = null

    /** The FX that a deep link asks for, chosen once it is listed. */
    private var preselectedFxId: String? = null

    private val fxViewState = MutableLiveData<ImageFXViewState>()
    val fxViewStateLiveData: LiveData<ImageFXViewState> = fxViewState

    private val selectedFXBitmap = MutableLiveData<SelectedFXBitmap>()
    val selectedFXBitmapLiveData: LiveData<SelectedFXBitmap> = selectedFXBitmap

    init {
        // Emissions without data are skipped and errors are ignored, so a failed load leaves the
        // list empty.
        disposables += FXDataLoader(japper).loadFXData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resource ->
                resource.data?.let { onFXListLoaded(it.list) }
            }, {})
    }

    fun preselect(fxId: String?) {
        preselectedFxId = fxId
        // If the list is already known, the choice is made now; otherwise onFXListLoaded makes it
        // when the list arrives.
        fxViewState.value?.let { selectPreselected(it) }
    }

    /**
     * Whether the chosen FX is a pro one.
     */
    fun isSelectedItemPremium(): Boolean {
        // No state before the list loads, so the answer is false.
        val viewState = fxViewState.value ?: return false
        val selected = viewState.viewStateListFx.getOrNull(viewState.selectedIndex)
        // The none item is not an ImageFxItemViewState, so it never counts as premium.
        return (selected as? ImageFxItemViewState)?.fxDataModel?.fx?.isProItem == true
    }

    fun selectedFxId(): String? {
        val viewState = fxViewState.value ?: return null
        return (viewState.viewStateListFx.getOrNull(viewState.selectedIndex) as? ImageFxItemViewState)
            ?.fxDataModel?.fx?.fxId
    }

    /**
     * Chooses the item at [index]. Choosing the chosen item again does nothing, unless its
     * download failed: then it is tried again.
     */
    fun selectItem(index: Int) {
        val viewState = fxViewState.value ?: return
        val itemViewState = viewState.viewStateListFx.getOrNull(index) ?: return
        // For example, tapping item 3 while it is chosen does nothing, unless its last load result
        // is an error; then it is loaded again.
        val isRetry = itemViewState is ImageFxItemViewState && itemViewState.isError()
        if (index == viewState.selectedIndex && !isRetry) return

        // Each item's selection flag is rebuilt, and the new state goes out before the load
        // starts, so the list marks the choice at once.
        fxViewState.value = ImageFXViewState(
            viewState.viewStateListFx.mapIndexed { i, item -> item.withSelection(i == index) },
            index
        )
        // Stops the previous effect's load results from arriving.
        fxLoadDisposable.disposeIfNeed()
        val fxDataModel = (itemViewState as? ImageFxItemViewState)?.fxDataModel
            ?: FXDataModel(FXItem.empty(), Origin.NONE)
        val fxLoader: Observable<out FXLoadResult> = when (fxDataModel.origin) {
            Origin.ASSET -> assetFXLoader.loadFX(fxDataModel.fx)
            Origin.REMOTE -> remoteFXLoader.loadFX(fxDataModel.fx)
            Origin.NONE -> emptyFXLoader.loadFX(fxDataModel.fx)
        }
        fxLoadDisposable = fxLoader
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ fxLoadResult -> onFXLoadResult(fxDataModel.fx, fxLoadResult) }, {})
    }

    private fun onFXListLoaded(list: List<FXDataModel>) {
        // Load states and the choice are kept by id when the remote list joins the asset one.
        val previous = fxViewState.value
        val previousById = previous?.viewStateListFx.orEmpty()
            .filterIsInstance<ImageFxItemViewState>()
            .associateBy { it.fxDataModel.fx.fxId }
        // Read before fxViewState is replaced, so this is the previous choice.
        val selectedId = selectedFxId()
        // Index 0 is the none item, which is always placed first.
        val isNoneSelected = previous?.selectedIndex == 0

        val items = mutableListOf<FxItemViewState>(NoneFxItemViewState(isNoneSelected))
        list.forEach { fxDataModel ->
            val id = fxDataModel.fx.fxId
            items += ImageFxItemViewState(
                fxDataModel,
                previousById[id]?.fxLoadResult,
                selectedId != null && id == selectedId
            )
        }
        // Gives -1 when nothing was chosen before, as on the first load.
        val selectedIndex = items.indexOfFirst { it.isSelected }
        val viewState = ImageFXViewState(items, selectedIndex)
        fxViewState.value = viewState
        // Can call selectItem, which replaces the state set just above.
        selectPreselected(viewState)
    }

    private fun selectPreselected(viewState: ImageFXViewState) {
        val fxId = preselectedFxId ?: return
        val index = viewState.viewStateListFx.indexOfFirst {
            it is ImageFxItemViewState && it.fxDataModel.fx.fxId == fxId
        }
        // The id is not listed yet, so keep waiting for a later list.
        if (index < 0) return
        // Cleared before selectItem, so the preselection is applied only once.
        preselectedFxId = null
        selectItem(index)
    }

    private fun onFXLoadResult(fxItem: FXItem, fxLoadResult: FXLoadResult) {
        val viewState = fxViewState.value ?: return
        fxViewState.value = viewState.copy(viewStateListFx = viewState.viewStateListFx.map { item ->
            if (item is ImageFxItemViewState && item.fxDataModel.fx.fxId == fxItem.fxId && !fxItem.isEmpty()) {
                item.copy(fxLoadResult = fxLoadResult)
            } else {
                item
            }
        })
        // Progress results only update the item; the bitmap is loaded only once the load
        // completes.
        if (!fxLoadResult.isCompleted()) return

        // Held by disposables rather than fxLoadDisposable, so choosing another effect does not
        // cancel this bitmap load.
        disposables += fxBitmapLoaderFactory.load(fxLoadResult)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resource ->
                // Only the FX still chosen is shown.
                if (resource.isSuccess && (fxItem.isEmpty() || fxItem.fxId == selectedFxId())) {
                    // A success without data sets a null bitmap.
                    selectedFXBitmap.value = SelectedFXBitmap(fxItem, resource.data?.fxBitmapItem?.bitmap)
                }
            }, {})
    }

    /**
     * The load subscriptions are disposed before Japper and the FileBox are destroyed.
     */
    override fun onCleared() {
        fxLoadDisposable.disposeIfNeed()
        disposables.dispose()
        japper.destroy()
        fileBox.destroy()
    }
}
