package com.elvalia.gallerylib.ui

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.elvalia.gallerylib.ui.common.data.GallerySelectionType
import com.elvalia.gallerylib.ui.common.extensions.launchGalleryPickerFragment
import com.elvalia.gallerylib.ui.common.extensions.restoreGalleryInstanceState

/**
 * Hosts the gallery picker in a container as PhotoActivity does, and keeps the results it gets.
 */
class GalleryHostActivity : AppCompatActivity() {

    val results = mutableListOf<GalleryFragmentResult>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = CONTAINER_ID })
        if (savedInstanceState != null) {
            supportFragmentManager.restoreGalleryInstanceState(this) { results += it }
        }
    }

    fun launchPicker(selectionType: GallerySelectionType) {
        supportFragmentManager.launchGalleryPickerFragment(
            lifecycleOwner = this,
            containerViewId = CONTAINER_ID,
            selectionType = selectionType,
            galleryTabConfiguration = emptyList(),
            showCameraPermissionRequest = false
        ) { results += it }
    }

    companion object {
        /** Kept for the process, so a recreated host has the container the picker was put in. */
        val CONTAINER_ID = View.generateViewId()
    }
}
