/*
 * Builds ImageDripViewModel with its segmentation loader, fragment saved state and Application,
 * which the default AndroidViewModelFactory cannot pass.
 */
package com.elvalia.imagedriplib.view.drip

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elvalia.imagedriplib.ImageDripEditFragmentSavedState
import com.elvalia.imagedriplib.view.main.segmentation.SegmentationLoader

internal class ImageDripViewModelFactory(
    private val segmentationLoader: SegmentationLoader,
    private val fragmentSavedState: ImageDripEditFragmentSavedState,
    val app: Application
) : ViewModelProvider.AndroidViewModelFactory(app) {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any requested class that is an AndroidViewModel subtype is answered with an
        // ImageDripViewModel, cast unchecked to T.
        if (AndroidViewModel::class.java.isAssignableFrom(modelClass)) {
            return ImageDripViewModel(
                segmentationLoader = segmentationLoader,
                fragmentSavedState = fragmentSavedState,
                app = app
            ) as T
        }

        // Other classes go to the superclass, which creates them through a no-argument
        // constructor.
        return super.create(modelClass)
    }
}
