/*
 * Builds view models for the background screen. It passes the segmentation loader, the fragment
 * saved state and the application into ImageBackgroundViewModel, which the default factory cannot
 * construct.
 */
package com.elvalia.imagedriplib.view.background

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elvalia.imagedriplib.ImageDripEditFragmentSavedState
import com.elvalia.imagedriplib.view.main.segmentation.SegmentationLoader

class BackgroundViewModelFactory(private val segmentationLoader: SegmentationLoader,
                                 private val fragmentSavedState: ImageDripEditFragmentSavedState,
                                 val app: Application) : ViewModelProvider.AndroidViewModelFactory(app) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any requested AndroidViewModel subtype gets an ImageBackgroundViewModel, not only that
        // exact class.
        if (AndroidViewModel::class.java.isAssignableFrom(modelClass)) {
            return ImageBackgroundViewModel(segmentationLoader = segmentationLoader, fragmentSavedState = fragmentSavedState, app = app) as T
        }
        // Other view model classes fall back to the default reflection-based creation.
        return super.create(modelClass)
    }
}
