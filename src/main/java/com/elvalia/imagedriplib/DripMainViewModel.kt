package com.elvalia.imagedriplib

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import com.elvalia.imagedriplib.view.main.segmentation.SegmentationLoader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.io.File

/**
 * The drip tool's photo and its segmentation, shared by the drip and background lists, and the
 * drip and background last chosen with whether each is a pro one.
 */
class DripMainViewModel(app: Application) : AndroidViewModel(app) {

    val segmentationLoader = SegmentationLoader(app)

    /** The photo's file, which the mask editor draws over. */
    var cachePath: String? = null
        private set

    var sourceBitmap: Bitmap? = null
        private set

    private val selectedItemViewStateFlow = MutableStateFlow(SelectedItemViewState(null))
    private val bgSelectedItemViewStateFlow = MutableStateFlow(SelectedItemViewState(null))
    private val isSelectedItemPremiumFlow = MutableStateFlow(false)
    private val isSelectedBgItemPremiumFlow = MutableStateFlow(false)

    val selectedItemViewState: StateFlow<SelectedItemViewState> = selectedItemViewStateFlow
    val bgSelectedItemViewState: StateFlow<SelectedItemViewState> = bgSelectedItemViewStateFlow
    val isSelectedItemPremium: Flow<Boolean> = isSelectedItemPremiumFlow
    val isSelectedBgItemPremium: Flow<Boolean> = isSelectedBgItemPremiumFlow

    /**
     * Takes the photo and segments it once; a photo without a file is written to the cache first.
     */
    fun setBitmap(bitmap: Bitmap?, cachePath: String?, maskBitmapFileKey: String) {
        if (sourceBitmap != null) return
        sourceBitmap = bitmap
        this.cachePath = cachePath ?: bitmap?.let { photo ->
            val file = File(getApplication<Application>().cacheDir, "drip_photo_$maskBitmapFileKey.jpg")
            file.outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            file.absolutePath
        }
        segmentationLoader.startSegmentation(bitmap, maskBitmapFileKey)
    }

    fun onDripItemSelected(dripId: String, isPremium: Boolean) {
        selectedItemViewStateFlow.value = SelectedItemViewState(dripId)
        isSelectedItemPremiumFlow.value = isPremium
    }

    fun onBgItemSelected(backgroundId: String, isPremium: Boolean) {
        bgSelectedItemViewStateFlow.value = SelectedItemViewState(backgroundId)
        isSelectedBgItemPremiumFlow.value = isPremium
    }

    override fun onCleared() {
        segmentationLoader.destroy()
    }
}
