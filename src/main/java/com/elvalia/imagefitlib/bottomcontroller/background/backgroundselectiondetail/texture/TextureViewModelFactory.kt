/*
 * Supplies view models for the texture screen: any requested class that extends AndroidViewModel
 * gets an ImageTextureViewModel built from the application and the fragment's saved state, while
 * any other class goes to the base factory.
 */
package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elvalia.imagefitlib.ImageFitFragmentSavedState

class TextureViewModelFactory(val app: Application,
                              private val savedState: ImageFitFragmentSavedState)
    : ViewModelProvider.AndroidViewModelFactory(app) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (AndroidViewModel::class.java.isAssignableFrom(modelClass)) {
            ImageTextureViewModel(app, savedState) as T
        } else super.create(modelClass)
    }

}
