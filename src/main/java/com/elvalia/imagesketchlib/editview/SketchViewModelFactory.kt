/*
 * Builds SketchViewModel with the application and the fragment's saved state, which the default
 * AndroidViewModelFactory cannot pass. Any requested class assignable to AndroidViewModel gets a
 * SketchViewModel, and other classes go to the parent factory.
 */
package com.elvalia.imagesketchlib.editview

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.elvalia.imagesketchlib.SketchEditFragmentSavedState

class SketchViewModelFactory(
    val app: Application,
    private val savedState: SketchEditFragmentSavedState
) : ViewModelProvider.AndroidViewModelFactory(app) {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (AndroidViewModel::class.java.isAssignableFrom(modelClass)) {
            @Suppress("UNCHECKED_CAST")
            return SketchViewModel(app, savedState) as T
        }
        return super.create(modelClass)
    }
}
