/*
 * Keeps the magic screen's state in LiveData and runs its background work with RxJava, delivering
 * results on the main thread. Init decodes the photo and reads the style list once. Choosing a
 * style then goes from the cache (or a service download) to the cache and on to show(). At most
 * one such job is held in downloadDisposable, so each new choice cancels the previous one.
 * pendingMagicItem keeps the style to retry after a failure, and show() alone changes the
 * selection and the shown image.
 */
package com.elvalia.magiclib.ui.magic

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elvalia.android_core.data.Resource
import com.elvalia.android_core.extensions.plusAssign
import com.elvalia.android_core.image.ImageUtility
import com.elvalia.magiclib.downloader.MagicDownloadResult
import com.elvalia.magiclib.downloader.MagicImageDownloader
import com.elvalia.magiclib.downloader.cache.MagicFileCache
import com.elvalia.magiclib.magiclibdata.MagicItem
import com.elvalia.magiclib.ui.download.ImageDownloadDialogViewState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException

/**
 * Opens the photo and the style list; a chosen style's image comes from the cache of this screen or
 * is made by the magic service and downloaded (the download's state drives the download dialog),
 * then cached.
 */
class MagicViewModel(
    private val app: Application,
    private val photoPath: String?,
    private val maxSize: Int,
    private val deepLinkMagicId: String?
) : AndroidViewModel(app) {

    private val magicFileCache = MagicFileCache(app, System.currentTimeMillis())
    private val downloader = MagicImageDownloader()
    private val disposables = CompositeDisposable()
    /**
     * The one selection job in flight, either a cache decode or a download. It is replaced on each
     * selection and disposed by cancelDownload.
     */
    private var downloadDisposable: Disposable? = null

    /** The style whose download runs or failed. */
    private var pendingMagicItem: MagicItem? = null
    private var selectedMagicItem: MagicItem? = null

    private val photo = MutableLiveData<Resource<Bitmap>>()
    private val magicItems = MutableLiveData<List<MagicItemViewState>>()
    private val magicBitmap = MutableLiveData<Bitmap?>()
    private val downloadViewState = MutableLiveData<ImageDownloadDialogViewState?>()

    /** The photo, or the error that it can't be read. */
    val photoLiveData: LiveData<Resource<Bitmap>> get() = photo
    val magicItemsLiveData: LiveData<List<MagicItemViewState>> get() = magicItems
    /** The styled image shown, null for none. */
    val magicBitmapLiveData: LiveData<Bitmap?> get() = magicBitmap
    /** The running or failed download, null when there is none. */
    val downloadViewStateLiveData: LiveData<ImageDownloadDialogViewState?> get() = downloadViewState

    init {
        disposables += Single.fromCallable {
            // A null path and an unreadable file both end in an IOException, which is reported as
            // the photo error.
            val bitmap = photoPath?.let { ImageUtility.decodeFileSize(File(it), maxSize.toFloat()) }
                ?: throw IOException("Not an image: $photoPath")
            // A missing or malformed style asset fails the same Single, so the screen sees a photo
            // error too.
            val items: List<MagicItem> = app.assets.open(STYLES_ASSET).reader().use {
                Gson().fromJson(it, object : TypeToken<List<MagicItem>>() {}.type)
            }
            Pair(bitmap, items)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (bitmap, items) ->
                photo.value = Resource.success(bitmap)
                // Nothing is selected at first. A deep-link id that matches no style leaves it
                // that way.
                magicItems.value = items.map { MagicItemViewState(it, false) }
                items.firstOrNull { it.magicId == deepLinkMagicId }?.let { selectMagic(it) }
            }, { photo.value = Resource.error(null, it) })
    }

    /**
     * Shows [magicItem]'s image (null for the photo alone): from the cache when it was made before,
     * else made and downloaded.
     */
    fun selectMagic(magicItem: MagicItem?) {
        // Each choice first drops any running job and closes the dialog, so the result of an older
        // choice can't overwrite this one.
        cancelDownload()
        if (magicItem == null) {
            show(null, null)
            return
        }
        // A miss downloads. A hit decodes the file on an io thread; a null decode result is an
        // error to RxJava's Single, so it also falls back to download.
        val cachedPath = magicFileCache.get(magicItem.magicId)
        if (cachedPath == null) {
            download(magicItem)
            return
        }
        downloadDisposable = Single.fromCallable { BitmapFactory.decodeFile(cachedPath) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ show(magicItem, it) }, { download(magicItem) })
    }

    /**
     * Only acts after a failure that left pendingMagicItem set. After a cancel or a success it
     * does nothing.
     */
    fun retryDownload() {
        pendingMagicItem?.let { download(it) }
    }

    fun cancelDownload() {
        downloadDisposable?.dispose()
        pendingMagicItem = null
        // Writes only when a state exists, so observers aren't woken by a repeated null.
        if (downloadViewState.value != null) downloadViewState.value = null
    }

    /**
     * False when none is selected.
     */
    fun isSelectedItemPro(): Boolean = selectedMagicItem?.isPro == true

    fun selectedMagicId(): String? = selectedMagicItem?.magicId

    override fun onCleared() {
        disposables.dispose()
        // Kept outside the composite because it is replaced on every selection.
        downloadDisposable?.dispose()
        super.onCleared()
    }

    private fun download(magicItem: MagicItem) {
        // Without a loaded photo there is nothing to send, so the call returns and shows no state.
        // This is why a deep link is only applied after the photo loads.
        val bitmap = photo.value?.data ?: return
        pendingMagicItem = magicItem
        // Shows the dialog at 0% before the request starts.
        downloadViewState.value = ImageDownloadDialogViewState(0, false)
        downloadDisposable = downloader.download(bitmap, magicItem.magicId)
            .concatMap { result ->
                if (result is MagicDownloadResult.Completed) {
                    // The finished image is written to the cache on the io thread before it is
                    // passed on. concatMap keeps progress and completion in order, and a failing
                    // cache write reaches the error branch like a failed download.
                    magicFileCache.cacheItem(magicItem.magicId, result.bitmap).map { result }.toObservable()
                } else {
                    Observable.just(result)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                when (result) {
                    is MagicDownloadResult.Downloading ->
                        downloadViewState.value = ImageDownloadDialogViewState(result.progress, false)
                    is MagicDownloadResult.Completed -> {
                        pendingMagicItem = null
                        downloadViewState.value = null
                        show(magicItem, result.bitmap)
                    }
                }
            }, {
                // A failure keeps the last progress and switches to the error state, which the
                // dialog shows with retry. pendingMagicItem stays set for retryDownload.
                downloadViewState.value = ImageDownloadDialogViewState(downloadViewState.value?.progress ?: 0, true)
            })
    }

    private fun show(magicItem: MagicItem?, bitmap: Bitmap?) {
        selectedMagicItem = magicItem
        magicBitmap.value = bitmap
        // Marks only the item equal to magicItem. Null clears every mark, which the adapter shows
        // as none selected.
        magicItems.value = magicItems.value?.map { it.copy(isSelected = it.magicItem == magicItem) }
    }

    /**
     * Makes the view model of a screen opened on [photoPath], decoded with its longer side at most
     * [maxSize]; a [deepLinkMagicId] of the list is chosen once it opens.
     */
    class Factory(
        private val app: Application,
        private val photoPath: String?,
        private val maxSize: Int,
        private val deepLinkMagicId: String?
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            MagicViewModel(app, photoPath, maxSize, deepLinkMagicId) as T
    }

    companion object {
        const val STYLES_ASSET = "asset_magic_styles.json"
    }
}
