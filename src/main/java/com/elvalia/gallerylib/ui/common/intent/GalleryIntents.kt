package com.elvalia.gallerylib.ui.common.intent

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.elvalia.gallerylib.data.common.model.GalleryMediaType
import com.elvalia.gallerylib.ui.common.data.GallerySelectionApp
import com.elvalia.gallerylib.ui.common.data.GallerySelectionType

internal const val GOOGLE_PHOTOS_PACKAGE = "com.google.android.apps.photos"

/**
 * Asks an outside app for media of [mediaType]; several items for a multiple selection.
 */
fun getGalleryPickerIntent(
    mediaType: GalleryMediaType,
    selectionType: GallerySelectionType,
    selectionApp: GallerySelectionApp
): Intent = Intent(Intent.ACTION_GET_CONTENT).apply {
    type = when (mediaType) {
        GalleryMediaType.IMAGE -> "image/*"
        GalleryMediaType.VIDEO -> "video/*"
        GalleryMediaType.ALL -> "*/*"
    }
    if (mediaType == GalleryMediaType.ALL) {
        putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
    }
    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionType is GallerySelectionType.Multiple)
    if (selectionApp == GallerySelectionApp.GooglePhotos) {
        setPackage(GOOGLE_PHOTOS_PACKAGE)
    }
}

/**
 * Asks the camera app to write a photo to [imageUri], which it may write through this grant.
 */
fun getCameraLaunchIntent(imageUri: Uri): Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    .putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
