package com.elvalia.popartlib.ui

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.elvalia.android_core.bitmapsaver.BitmapSaveRequest
import com.elvalia.android_core.bitmapsaver.BitmapSaver
import com.elvalia.android_core.bitmapsaver.ImageFileExtension
import com.elvalia.android_core.data.Status
import com.elvalia.android_core.image.ImageUtility
import com.elvalia.duotonelib.hdr.HdrFilterLoader
import com.elvalia.duotonelib.hdr.HdrResult
import com.elvalia.popartlib.R
import com.elvalia.popartlib.event.SelectedMaskItemChangedEvent
import com.elvalia.popartlib.model.PopArtFilter
import com.elvalia.popartlib.ui.selection.FilterItemViewState
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * The Pop art screen's state: the photo segmented and lit ([HdrFilterLoader]), the filter list
 * with the chosen filter, and the save of the result.
 */
class PopArtViewModel(app: Application) : AndroidViewModel(app) {

    private val hdrFilterLoader = HdrFilterLoader(app)
    private val disposables = CompositeDisposable()
    private var started = false

    val hdrResultLiveData = MutableLiveData<HdrResult>()
    val selectedFilterChangedLiveData = MutableLiveData<SelectedMaskItemChangedEvent>()
    val saveViewStateLiveData = MutableLiveData(PopArtSaveViewState(false))

    /** The saved file's path; null when the save failed. */
    val savedPathLiveData = MutableLiveData<String?>()

    init {
        disposables.add(
            hdrFilterLoader.getHdrResultObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { hdrResultLiveData.value = it }
        )
    }

    /**
     * Reads the photo at [path] (its longer side at most [maxDimension]), starts its segmentation
     * and chooses the filter [filterId] names (else the first); done once per screen. An unreadable
     * file ends in [HdrResult.Error].
     */
    fun start(path: String?, maxDimension: Int, filterId: String?) {
        if (started) return
        started = true
        disposables.add(
            Completable.fromAction {
                val bitmap = path?.let { ImageUtility.decodeFileSize(File(it), maxDimension.toFloat()) }
                hdrFilterLoader.setBitmap(bitmap, "pop_art_mask_${System.currentTimeMillis()}")
            }.subscribeOn(Schedulers.io()).subscribe({}, { hdrResultLiveData.postValue(HdrResult.Error(it)) })
        )
        val items = PopArtFilter.ALL.map { FilterItemViewState(it, false) }
        selectedFilterChangedLiveData.value = SelectedMaskItemChangedEvent(items, -1, -1)
        selectFilter(items.indexOfFirst { it.filter.id == filterId }.takeIf { it >= 0 } ?: 0)
    }

    fun selectFilter(index: Int) {
        val event = selectedFilterChangedLiveData.value ?: return
        val items = event.filterItemViewStateList
        if (index !in items.indices) return
        items.forEach { it.isSelected = false }
        items[index].isSelected = true
        selectedFilterChangedLiveData.value = SelectedMaskItemChangedEvent(items, event.newSelectedIndex, index)
    }

    /** Saves [bitmap] through the app's bitmap saver; the path (or null) arrives in [savedPathLiveData]. */
    fun save(bitmap: Bitmap?) {
        if (saveViewStateLiveData.value?.isLoading == true) return
        saveViewStateLiveData.value = PopArtSaveViewState(true)
        disposables.add(
            BitmapSaver(getApplication()).saveBitmap(
                BitmapSaveRequest(bitmap = bitmap, imageFileExtension = ImageFileExtension.JPG, directory = R.string.pop_art_lib_directory)
            )
                .filter { it.status != Status.LOADING }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { resource ->
                    saveViewStateLiveData.value = PopArtSaveViewState(false)
                    savedPathLiveData.value = resource.data?.savedPath
                }
        )
    }

    override fun onCleared() {
        disposables.clear()
        hdrFilterLoader.destroy()
    }
}
