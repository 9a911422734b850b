/*
 * Builds PosterItemViewModel with its segmentation loader, GPU image loader and request data,
 * because the default factory can only pass an Application to a view model constructor.
 */
package com.elvalia.imageposterlib.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elvalia.imageposterlib.gpuimage.GPUImageLoader
import com.elvalia.duotonelib.segmentation.SegmentationLoader

internal class MaskViewModelFactory(
    private val segmentationLoader: SegmentationLoader,
    private val gpuImageLoader: GPUImageLoader,
    private val requestData: ImagePosterRequestData?,
    private val app: Application
) : ViewModelProvider.AndroidViewModelFactory(app) {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any request for an AndroidViewModel subtype is answered with a PosterItemViewModel, and
        // every other class goes to the parent factory.
        if (AndroidViewModel::class.java.isAssignableFrom(modelClass)) {
            @Suppress("UNCHECKED_CAST")
            return PosterItemViewModel(segmentationLoader, gpuImageLoader, requestData, app) as T
        }
        return super.create(modelClass)
    }
}
