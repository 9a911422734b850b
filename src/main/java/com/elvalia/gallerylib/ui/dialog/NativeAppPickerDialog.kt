/*
 * Shows a bottom sheet with two rows. Each row closes the sheet and then reports which outside app
 * the user chose to pick media with.
 */
package com.elvalia.gallerylib.ui.dialog

import android.content.Context
import com.elvalia.gallerylib.databinding.DialogNativeAppPickerBinding
import com.elvalia.gallerylib.ui.common.data.GallerySelectionApp
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Lets the user pick media with the device's picker or with Google Photos.
 */
internal class NativeAppPickerDialog(
    context: Context,
    onAppSelected: (GallerySelectionApp) -> Unit
) : BottomSheetDialog(context) {

    init {
        val binding = DialogNativeAppPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layoutMyDevice.setOnClickListener {
            // The sheet is dismissed before the callback runs, in both rows.
            dismiss()
            onAppSelected(GallerySelectionApp.NativeApp)
        }
        binding.layoutGooglePhotos.setOnClickListener {
            dismiss()
            onAppSelected(GallerySelectionApp.GooglePhotos)
        }
    }
}
