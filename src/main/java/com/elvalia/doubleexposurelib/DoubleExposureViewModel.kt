package com.elvalia.doubleexposurelib

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.elvalia.android_core.bitmapsaver.BitmapSaveRequest
import com.elvalia.android_core.bitmapsaver.BitmapSaver
import com.elvalia.android_core.bitmapsaver.ImageFileExtension
import com.elvalia.android_core.extensions.disposeIfNeed
import com.elvalia.android_core.extensions.plusAssign
import com.elvalia.android_core.image.ImageUtility
import com.elvalia.doubleexposurelib.bitmaploader.MaskBitmapLoaderFactory
import com.elvalia.doubleexposurelib.bitmaploader.MaskBitmapResult
import com.elvalia.doubleexposurelib.downloader.MaskDataDownloader
import com.elvalia.doubleexposurelib.japper.MaskDataLoader
import com.elvalia.doubleexposurelib.maskloader.MaskLoader
import com.elvalia.doubleexposurelib.model.MaskDataModel
import com.elvalia.doubleexposurelib.model.MaskDataWrapper
import com.elvalia.doubleexposurelib.ui.DoubleExposureSaveViewState
import com.elvalia.doubleexposurelib.ui.selection.ImageMaskItemViewState
import com.elvalia.doubleexposurelib.ui.selection.MaskSelectionViewState
import com.elvalia.filebox.core.FileBoxConfig
import com.elvalia.filebox.core.FileBoxProvider
import com.elvalia.japperlib.core.Japper
import com.elvalia.japperlib.data.Status
import com.elvalia.maskeditlib.ui.MaskEditFragmentResultData
import com.elvalia.segmentationuilib.views.main.segmentation.SegmentationLoader
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * The double exposure screen's photo (read from its path, cropped on request) and its
 * segmentation, the mask list ("none" first) with the chosen mask loaded (a remote one
 * downloaded first), and the save of the result.
 */
class DoubleExposureViewModel(app: Application) : AndroidViewModel(app) {

    val segmentationLoader = SegmentationLoader(app)

    private val fileBox = FileBoxProvider.newInstance(app, FileBoxConfig.createDefault())
    private val japper = Japper.Builder(app).fileBox(fileBox).build()
    private val maskLoader = MaskLoader(MaskDataDownloader(fileBox))
    private val maskBitmapLoaderFactory = MaskBitmapLoaderFactory(app)
    private val bitmapSaver = BitmapSaver(app)
    private val disposables = CompositeDisposable()
    private var maskLoadDisposable: Disposable? = null
    private var isStarted = false
    private var requestedMaskId: String? = null

    var sourceBitmap: Bitmap? = null
        private set

    /** The photo's file, which the mask editor reads when it is opened again; null after a crop. */
    var cachePath: String? = null
        private set

    /** The last mask edit: its mask is drawn in place of the segmented one and its strokes reopen. */
    var maskEditResultData: MaskEditFragmentResultData? = null

    /** The id of the chosen mask, kept in the fragment's saved state. */
    var selectedMaskId: String? = null
        private set

    val sourceBitmapLiveData = MutableLiveData<Bitmap>()
    val errorLiveData = MutableLiveData<Throwable>()
    val maskSelectionViewStateLiveData = MutableLiveData<MaskSelectionViewState>()
    val maskItemChangedLiveData = MutableLiveData<Int>()
    internal val selectedMaskBitmapLiveData = MutableLiveData<MaskBitmapResult>()
    val saveViewStateLiveData = MutableLiveData(DoubleExposureSaveViewState(false))
    val savedPathLiveData = MutableLiveData<String>()
    val saveErrorLiveData = MutableLiveData<Throwable>()

    /**
     * Reads the photo at [path] with its longer side at most [maxDim] and loads the masks, choosing
     * [maskId] when the list has it, else the first mask. Runs once per view model.
     */
    fun start(path: String?, maxDim: Int, maskId: String?) {
        if (isStarted) return
        isStarted = true
        requestedMaskId = maskId
        disposables += Single.fromCallable {
            path?.let { ImageUtility.decodeFileSize(File(it), maxDim.toFloat()) }
                ?: throw IllegalArgumentException("Can not read the photo at $path")
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ setSource(it, path) }, { errorLiveData.value = it })

        // A failed remote catalogue still gives the asset masks, with an error status.
        disposables += MaskDataLoader(japper).loadMaskData()
            .filter { it.status != Status.LOADING }
            .take(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onMaskData(it.data) }, { onMaskData(null) })
    }

    private fun setSource(bitmap: Bitmap, path: String?) {
        sourceBitmap = bitmap
        cachePath = path
        sourceBitmapLiveData.value = bitmap
        segmentationLoader.startSegmentation(bitmap, "double_exposure_mask_${System.currentTimeMillis()}")
    }

    private fun onMaskData(maskDataWrapper: MaskDataWrapper?) {
        val items = ArrayList<ImageMaskItemViewState>()
        items.add(ImageMaskItemViewState(MaskDataModel.empty(), null, false))
        maskDataWrapper?.maskModelList?.forEach { items.add(ImageMaskItemViewState(it, null, false)) }
        maskSelectionViewStateLiveData.value = MaskSelectionViewState(
            items,
            maskDataWrapper?.maskCategoryInfoList.orEmpty(),
            maskDataWrapper?.startIndexList.orEmpty()
        )
        val requestedIndex = items.indexOfFirst {
            !requestedMaskId.isNullOrEmpty() && it.maskDataModel.maskItem.maskId == requestedMaskId
        }
        selectMask(if (requestedIndex >= 0) requestedIndex else minOf(1, items.lastIndex))
    }

    fun getItemViewStates(): List<ImageMaskItemViewState> =
        maskSelectionViewStateLiveData.value?.itemViewStateList.orEmpty()

    fun getSelectedItemViewState(): ImageMaskItemViewState? = getItemViewStates().firstOrNull { it.isSelected }

    /**
     * Chooses the mask at [index]; once it is loaded (downloaded first when remote), its bitmap
     * goes to [selectedMaskBitmapLiveData]. Each download state is shown on the item.
     */
    fun selectMask(index: Int) {
        val items = getItemViewStates()
        val itemViewState = items.getOrNull(index) ?: return
        val oldIndex = items.indexOfFirst { it.isSelected }
        items.forEach { it.isSelected = false }
        itemViewState.isSelected = true
        selectedMaskId = itemViewState.maskDataModel.maskItem.maskId
        if (oldIndex >= 0 && oldIndex != index) maskItemChangedLiveData.value = oldIndex
        maskItemChangedLiveData.value = index

        maskLoadDisposable.disposeIfNeed()
        maskLoadDisposable = maskLoader.load(itemViewState.maskDataModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                itemViewState.maskLoadResult = it
                maskItemChangedLiveData.value = items.indexOf(itemViewState)
            }
            .filter { it.isCompleted() }
            .take(1)
            .observeOn(Schedulers.io())
            .flatMap { maskBitmapLoaderFactory.load(it) }
            .filter { it.status != com.elvalia.android_core.data.Status.LOADING }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resource ->
                if (itemViewState.isSelected) {
                    selectedMaskBitmapLiveData.value = resource.data ?: MaskBitmapResult(null)
                }
            }, {
                itemViewState.maskLoadResult = null
                maskItemChangedLiveData.value = items.indexOf(itemViewState)
            })
        disposables += maskLoadDisposable!!
    }

    /** Takes the cropped photo in place of the photo and cuts the person out of it again. */
    fun crop(croppedBitmap: Bitmap?) {
        croppedBitmap ?: return
        maskEditResultData = null
        setSource(croppedBitmap, null)
    }

    /** Writes [bitmap] as a JPEG among the app's pictures; its path goes to [savedPathLiveData]. */
    fun save(bitmap: Bitmap) {
        saveViewStateLiveData.value = DoubleExposureSaveViewState(true)
        disposables += bitmapSaver.saveBitmap(
            BitmapSaveRequest(bitmap = bitmap, imageFileExtension = ImageFileExtension.JPG, directory = R.string.directory)
        )
            .filter { it.status != com.elvalia.android_core.data.Status.LOADING }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { resource ->
                saveViewStateLiveData.value = DoubleExposureSaveViewState(false)
                val savedPath = resource.data?.savedPath
                if (resource.isSuccess && savedPath != null) {
                    savedPathLiveData.value = savedPath
                } else {
                    saveErrorLiveData.value = resource.error
                }
            }
    }

    override fun onCleared() {
        disposables.clear()
        segmentationLoader.destroy()
        japper.destroy()
        fileBox.destroy()
    }
}
