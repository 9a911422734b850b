/*
 * Loads the texture catalogue into a flat list of item states, tracks the selected item, and on a
 * pick loads that texture and decodes its bitmap. The catalogue goes from the Japper-backed loader
 * through onCategoriesLoaded into viewStateLiveData. A pick goes through selectItem and
 * loadTexture into selectedTextureLiveData. Item states are mutable objects shared with the
 * published list, so updates change them and then reassign the LiveData to notify observers. The
 * selected texture id is copied into savedState so that a rebuilt list can select it again.
 */
package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elvalia.filebox.core.FileBoxConfig
import com.elvalia.filebox.core.FileBoxProvider
import com.elvalia.imagefitlib.ImageFitFragmentSavedState
import com.elvalia.imagefitlib.R
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.backgroundloader.AssetTextureLoader
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.backgroundloader.RemoteTextureLoader
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.backgroundloader.TextureLoadResult
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.bitmaploader.TextureBitmapLoaderFactory
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.downloader.TextureDataDownloader
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.event.SelectedTextureItemChangedEvent
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.japper.TextureCategory
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.japper.TextureDataLoader
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.model.Origin
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.model.TextureDataModel
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.ImageTextureItemViewState
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.NoneTextureItemViewState
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.TextureItemViewConfiguration
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.TextureItemViewState
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.TextureSelectionMode
import com.elvalia.japperlib.core.Japper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Loads the texture catalogue (assets and CDN), and on a pick loads the texture (downloading a
 * remote one first) and then its bitmap, reported as a [SelectedTextureItemChangedEvent].
 */
class ImageTextureViewModel(
    app: Application,
    private val savedState: ImageFitFragmentSavedState
) : AndroidViewModel(app) {

    /**
     * One FileBox instance serves both Japper's catalogue loading and the remote texture
     * downloader.
     */
    private val fileBox = FileBoxProvider.newInstance(app, FileBoxConfig.createDefault())
    private val japper = Japper.Builder(app).fileBox(fileBox).build()
    private val textureDataLoader = TextureDataLoader(japper)
    private val assetTextureLoader = AssetTextureLoader()
    private val remoteTextureLoader = RemoteTextureLoader(TextureDataDownloader(fileBox))
    private val textureBitmapLoaderFactory = TextureBitmapLoaderFactory(app)

    /**
     * Owns the catalogue subscription and every texture load; all are disposed in onCleared.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds only the latest texture load. selectItem disposes it before a new pick, so a slower
     * earlier load cannot emit a bitmap for an item that is no longer selected.
     */
    private var textureLoadDisposable: Disposable? = null

    /**
     * Items are square, textureItemSize pixels on each side, and the selected one is marked by a
     * border textureItemStroke pixels wide in colorSelectedBlue.
     */
    val textureItemViewConfiguration = app.resources.getDimensionPixelSize(R.dimen.textureItemSize).let { size ->
        TextureItemViewConfiguration(
            itemWidth = size,
            itemHeight = size,
            textureSelectionMode = TextureSelectionMode.Border(
                app.resources.getDimensionPixelSize(R.dimen.textureItemStroke),
                app.getColor(R.color.colorSelectedBlue)
            )
        )
    }

    private val viewStateLiveData = MutableLiveData<ImageTextureViewState>()
    private val selectedTextureLiveData = MutableLiveData<SelectedTextureItemChangedEvent>()

    init {
        // Each emission that carries data rebuilds the whole list; emissions with null data and
        // errors change nothing.
        disposables.add(
            textureDataLoader.loadTextureData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resource -> resource.data?.let { onCategoriesLoaded(it) } }, {})
        )
    }

    fun getViewStateLiveData(): LiveData<ImageTextureViewState> = viewStateLiveData

    fun getSelectedTextureLiveData(): LiveData<SelectedTextureItemChangedEvent> = selectedTextureLiveData

    /**
     * Builds the list once per catalogue state; a restored texture id is picked again.
     */
    private fun onCategoriesLoaded(categories: List<TextureCategory>) {
        // Prefers the item selected in the list already shown, so a later catalogue emission keeps
        // the user's pick. On the first build there is no list yet, so it falls back to the saved
        // id.
        val selectedId = viewStateLiveData.value?.itemViewStates?.firstOrNull { it.isSelected }
            ?.textureDataModel?.texture?.textureId ?: savedState.backgroundModelSavedState.textureId
        // Index 0 is always the none item, so texture items start at 1; with categories of 3 and 2
        // textures the starts are [1, 4] and the list holds 6 items.
        val itemViewStates = arrayListOf<TextureItemViewState>(NoneTextureItemViewState.empty())
        val categoryStartIndexes = arrayListOf<Int>()
        categories.forEach { category ->
            categoryStartIndexes.add(itemViewStates.size)
            category.textures.forEach { texture ->
                itemViewStates.add(
                    ImageTextureItemViewState(
                        TextureDataModel(texture, texture.origin),
                        false,
                        null,
                        textureItemViewConfiguration
                    )
                )
            }
        }
        viewStateLiveData.value = ImageTextureViewState(categories, itemViewStates, categoryStartIndexes)
        // Re-selecting goes through selectItem, which restarts the load for that texture; if no
        // texture has the id, indexOfFirst gives -1 and nothing is selected.
        itemViewStates.indexOfFirst { !it.textureDataModel.isEmpty() && it.textureDataModel.texture.textureId == selectedId }
            .takeIf { it >= 0 }
            ?.let { selectItem(it, itemViewStates[it]) }
    }

    fun selectItem(position: Int, itemViewState: TextureItemViewState) {
        // Does nothing until the catalogue has produced a list.
        val viewState = viewStateLiveData.value ?: return
        // Items are compared by identity, so only the passed state object is marked, and a state
        // from an older list marks nothing.
        viewState.itemViewStates.forEach { it.isSelected = it === itemViewState }
        textureLoadDisposable?.dispose()

        when (itemViewState) {
            is NoneTextureItemViewState -> {
                savedState.backgroundModelSavedState.textureId = null
                viewStateLiveData.value = viewState
                // The none item needs no load, so its event goes out at once with a null bitmap.
                selectedTextureLiveData.value =
                    SelectedTextureItemChangedEvent(TextureModel(position, itemViewState), null)
            }
            is ImageTextureItemViewState -> {
                savedState.backgroundModelSavedState.textureId = itemViewState.textureDataModel.texture.textureId
                // Published before loading so that the selection border shows while the texture
                // loads.
                viewStateLiveData.value = viewState
                loadTexture(position, itemViewState)
            }
        }
    }

    private fun loadTexture(position: Int, itemViewState: ImageTextureItemViewState) {
        val texture = itemViewState.textureDataModel.texture
        val textureLoader = when (itemViewState.origin) {
            Origin.ASSET -> assetTextureLoader.loadTexture(texture)
            Origin.REMOTE -> remoteTextureLoader.loadTexture(texture)
        }
        // Progress results are stored on the item and republished on the main thread. Only
        // completed results go on to bitmap decoding on an IO thread, and only successful decodes
        // reach selectedTextureLiveData; errors end the chain without an event.
        textureLoadDisposable = textureLoader
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { textureLoadResult: TextureLoadResult ->
                itemViewState.textureLoadResult = textureLoadResult
                // Reassigns the same list object after one of its items was changed, only to
                // notify observers.
                viewStateLiveData.value = viewStateLiveData.value
            }
            .filter { it.isCompleted }
            .observeOn(Schedulers.io())
            .flatMap { textureBitmapLoaderFactory.load(it) }
            .filter { it.isSuccess }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resource ->
                selectedTextureLiveData.value = SelectedTextureItemChangedEvent(
                    TextureModel(position, itemViewState),
                    resource.data?.textureBitmapItem?.bitmap
                )
            }, {})
        // Also held by disposables, so onCleared stops a load that is still running.
        textureLoadDisposable?.let { disposables.add(it) }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
        // Japper is built in this class, so it is destroyed here after the subscriptions are
        // disposed.
        japper.destroy()
    }
}
