package com.elvalia.imageposterlib.ui

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.elvalia.android_core.bitmapsaver.BitmapSaveRequest
import com.elvalia.android_core.bitmapsaver.BitmapSaver
import com.elvalia.android_core.data.Status
import com.elvalia.common_libs.CommonLibrary
import com.elvalia.filebox.core.FileBoxConfig
import com.elvalia.filebox.core.FileBoxMultiResponse
import com.elvalia.filebox.core.FileBoxProvider
import com.elvalia.imageposterlib.bitmaploader.BitmapItemLoaderFactory
import com.elvalia.imageposterlib.downloader.ItemDataDownloader
import com.elvalia.imageposterlib.gpuimage.GPUImageLoader
import com.elvalia.imageposterlib.itemloader.ItemLoadResult
import com.elvalia.imageposterlib.japper.AvailableType
import com.elvalia.imageposterlib.japper.BaseItem
import com.elvalia.imageposterlib.japper.DataLoader
import com.elvalia.imageposterlib.model.Origin
import com.elvalia.duotonelib.segmentation.SegmentationLoader
import com.elvalia.duotonelib.segmentation.SegmentationResult
import com.elvalia.imageposterlib.ui.selection.ImageItemViewState
import com.elvalia.japperlib.core.Japper
import com.elvalia.maskeditlib.ui.MaskEditFragmentRequestData
import com.elvalia.maskeditlib.ui.MaskEditFragmentResultData
import com.elvalia.maskeditlib.ui.view.data.BrushType
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * The poster list (asset items, then remote ones) and the chosen item's poster: once the photo is
 * segmented and the item ready (a remote one downloaded), its layers are read and the cut-out
 * person is filtered with its LUT or ACV curve. A mask edit cuts the person out again.
 */
internal class PosterItemViewModel(
    private val segmentationLoader: SegmentationLoader,
    private val gpuImageLoader: GPUImageLoader,
    private val requestData: ImagePosterRequestData?,
    private val app: Application
) : AndroidViewModel(app) {

    private val fileBox = FileBoxProvider.newInstance(app, FileBoxConfig.createDefault())
    private val japper = Japper.Builder(app).fileBox(fileBox).build()
    private val itemDataDownloader = ItemDataDownloader(fileBox)
    private val bitmapItemLoaderFactory = BitmapItemLoaderFactory(app)
    private val disposables = CompositeDisposable()
    private var loadDisposable: Disposable? = null

    /**
     * The photo and the mask the person is cut out with: the segmentation's, or the edited one.
     */
    private val photoAndMaskSubject = BehaviorSubject.create<Pair<Bitmap, Bitmap>>()
    private var maskFilePath: String? = null
    private var lastMaskEditResult: MaskEditFragmentResultData? = null

    /**
     * The item a link asked for, until it is chosen or another one is.
     */
    private var requestedItemId: String? = requestData?.itemId

    val viewStateLiveData = MutableLiveData<ViewState>()
    val segmentationViewStateLiveData = MutableLiveData(SegmentationLoadingViewState.empty())
    val posterDataLiveData = MutableLiveData<PosterData>()
    val saveViewStateLiveData = MutableLiveData(ImagePosterSaveViewState(false))

    /**
     * The path of the saved poster, or why it was not saved.
     */
    val saveResultLiveData = MutableLiveData<Result<String>?>()

    init {
        disposables.add(
            segmentationLoader.segmentationResultObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onSegmentationResult(it) }
        )
        disposables.add(
            DataLoader(japper).loadData()
                .filter { it.status != com.elvalia.japperlib.data.Status.LOADING }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onItemsLoaded(it.data?.items.orEmpty(), it.status) }, {})
        )
    }

    /**
     * Segments the decoded photo; the poster follows once it is done.
     */
    fun startSegmentation(photo: Bitmap) {
        segmentationLoader.startSegmentation(photo, MASK_FILE_KEY)
    }

    private fun onSegmentationResult(result: SegmentationResult) {
        segmentationViewStateLiveData.value = SegmentationLoadingViewState(result)
        if (result is SegmentationResult.Completed) {
            maskFilePath = result.maskFilePath
            val photo = result.bitmap ?: return
            val mask = result.segmentedBitmap ?: return
            photoAndMaskSubject.onNext(photo to mask)
        }
    }

    private fun onItemsLoaded(items: List<BaseItem>, status: com.elvalia.japperlib.data.Status) {
        val old = viewStateLiveData.value?.itemViewStateList.orEmpty().filterIsInstance<ImageItemViewState>()
        val selectedId = old.firstOrNull { it.isSelected }?.item?.itemId
        val isAppPro = CommonLibrary.isAppPro(app)
        val list = items.map { item ->
            ImageItemViewState(
                item = item,
                isSelected = item.itemId == selectedId,
                isPremiumLocked = item.availableType == AvailableType.PRO && !isAppPro,
                downloadResponse = old.firstOrNull { it.item.itemId == item.itemId }?.downloadResponse
            )
        }
        viewStateLiveData.value = ViewState(-1, list, status)
        val requestedIndex = list.indexOfFirst { it.item.itemId == requestedItemId }
        if (requestedIndex >= 0) {
            selectItem(requestedIndex)
        } else if (selectedId == null && list.isNotEmpty()) {
            selectItem(0)
        }
    }

    /**
     * Chooses the item at [index]; its poster follows in [posterDataLiveData].
     */
    fun selectItem(index: Int) {
        val viewState = viewStateLiveData.value ?: return
        val list = viewState.itemViewStateList.filterIsInstance<ImageItemViewState>()
            .mapIndexed { i, itemViewState -> itemViewState.copy(isSelected = i == index) }
        viewStateLiveData.value = viewState.copy(changedPosition = -1, itemViewStateList = list)
        val item = list[index].item
        requestedItemId = null

        val itemLoad: Observable<ItemLoadResult> = when (item.origin) {
            Origin.ASSET -> Observable.just(ItemLoadResult.AssetItemLoadResult(item))
            Origin.REMOTE -> itemDataDownloader.load(item).toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { updateDownload(item, it) }
                .filter { it is FileBoxMultiResponse.Complete }
                .map { response -> ItemLoadResult.RemoteItemLoadResult(item, withLocalFilterPaths(item, response)) }
            Origin.NONE -> Observable.just(ItemLoadResult.EmptyItemLoadResult(item))
        }
        loadDisposable?.dispose()
        loadDisposable = Observable.combineLatest(photoAndMaskSubject, itemLoad,
            BiFunction<Pair<Bitmap, Bitmap>, ItemLoadResult, Pair<Pair<Bitmap, Bitmap>, ItemLoadResult>> { photoAndMask, result ->
                photoAndMask to result
            })
            .observeOn(Schedulers.io())
            .switchMap { (photoAndMask, result) -> loadPoster(photoAndMask.first, photoAndMask.second, result) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ posterDataLiveData.value = it }, {})
        disposables.add(loadDisposable!!)
    }

    private fun loadPoster(photo: Bitmap, mask: Bitmap, result: ItemLoadResult): Observable<PosterData> {
        return bitmapItemLoaderFactory.load(result)
            .filter { it.status != Status.LOADING }
            .firstOrError()
            .flatMap { resource ->
                val layers = resource.data ?: throw resource.error ?: IllegalStateException("no layers")
                gpuImageLoader.loadFilteredBitmap(cutOut(photo, mask), result.item.data)
                    .map { PosterData(result.item, it, layers) }
            }
            .toObservable()
    }

    /**
     * The LUT and ACV files of a remote item are read from where they were downloaded to.
     */
    private fun withLocalFilterPaths(item: BaseItem, response: FileBoxMultiResponse): FileBoxMultiResponse {
        val paths = response.fileBoxResponseList.associate { it.record.url to it.record.readableFilePath }
        item.data.lutRemoteFilePath = item.data.lutFilePath?.let { paths[it] }
        item.data.acvRemoteFilePath = item.data.acvFilePath?.let { paths[it] }
        return response
    }

    private fun updateDownload(item: BaseItem, response: FileBoxMultiResponse) {
        val viewState = viewStateLiveData.value ?: return
        val index = viewState.itemViewStateList.indexOfFirst { it.item.itemId == item.itemId }
        if (index < 0) return
        val list = viewState.itemViewStateList.toMutableList()
        list[index] = (list[index] as ImageItemViewState).copy(downloadResponse = response)
        viewStateLiveData.value = viewState.copy(changedPosition = index, itemViewStateList = list)
    }

    /**
     * The chosen item, or null before the list is loaded.
     */
    fun getSelectedItem(): BaseItem? =
        viewStateLiveData.value?.itemViewStateList?.firstOrNull { it.isSelected }?.item

    /**
     * What the mask editor opens with, or null before the photo is segmented.
     */
    fun getMaskEditData(): MaskEditData? {
        val (photo, mask) = photoAndMaskSubject.value ?: return null
        val last = lastMaskEditResult
        val requestData = MaskEditFragmentRequestData(
            automaticDrawingPath = null,
            maskFilePath = maskFilePath,
            lastBrushType = last?.lastBrushType ?: BrushType.PAINT,
            brushPercent = last?.brushPercent ?: DEFAULT_BRUSH_PERCENT,
            currentDrawingDataList = last?.currentDrawingDataList.orEmpty(),
            currentRedoDrawingDataList = last?.currentRedoDrawingDataList.orEmpty()
        )
        return MaskEditData(requestData, photo, mask)
    }

    /**
     * The person is cut out again with the edited mask.
     */
    fun applyMaskEdit(resultData: MaskEditFragmentResultData) {
        lastMaskEditResult = resultData
        val photo = photoAndMaskSubject.value?.first ?: return
        resultData.bitmap?.let { photoAndMaskSubject.onNext(photo to it) }
    }

    fun save(bitmap: Bitmap) {
        saveViewStateLiveData.value = ImagePosterSaveViewState(true)
        disposables.add(
            BitmapSaver(app).saveBitmap(
                BitmapSaveRequest(bitmap = bitmap, directory = com.elvalia.common_libs.R.string.directory)
            )
                .filter { it.status != Status.LOADING }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { resource ->
                    saveViewStateLiveData.value = ImagePosterSaveViewState(false)
                    val path = resource.data?.savedPath
                    saveResultLiveData.value = if (path != null) Result.success(path)
                    else Result.failure(resource.error ?: IllegalStateException("not saved"))
                }
        )
    }

    override fun onCleared() {
        disposables.clear()
        segmentationLoader.destroy()
        japper.destroy()
        fileBox.destroy()
    }

    companion object {
        private const val DEFAULT_BRUSH_PERCENT = 0.5f
        private const val MASK_FILE_KEY = "poster_mask"

        /**
         * The photo where [mask] is opaque, transparent elsewhere.
         */
        fun cutOut(photo: Bitmap, mask: Bitmap): Bitmap {
            val result = Bitmap.createBitmap(photo.width, photo.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            canvas.drawBitmap(photo, 0f, 0f, null)
            val paint = Paint(Paint.FILTER_BITMAP_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) }
            canvas.drawBitmap(mask, null, android.graphics.Rect(0, 0, photo.width, photo.height), paint)
            return result
        }
    }
}
