/*
 * Supplies the background screen's view model to a ViewModelProvider, passing it the segmentation
 * loader, the saved fragment state and the removal-item visibility flag at construction.
 */
package com.elvalia.segmentationuilib.views.background

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.elvalia.segmentationuilib.SegmentationFragmentSavedState
import com.elvalia.segmentationuilib.views.main.segmentation.SegmentationLoader

@Suppress("UNCHECKED_CAST")
class BackgroundViewModelFactory(
    private val segmentationLoader: SegmentationLoader,
    private val segmentationFragmentSavedState: SegmentationFragmentSavedState,
    private val isRemovalBgItemVisible: Boolean,
    val app: Application
) : ViewModelProvider.AndroidViewModelFactory(app) {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any requested class that is AndroidViewModel or a subtype of it gets an
        // ImageBackgroundViewModel, and the class-level suppression covers the unchecked cast to
        // T.
        if (AndroidViewModel::class.java.isAssignableFrom(modelClass)) {
            return ImageBackgroundViewModel(
                segmentationLoader,
                segmentationFragmentSavedState,
                isRemovalBgItemVisible,
                app
            ) as T
        }

        return super.create(modelClass)
    }
}
