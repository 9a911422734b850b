package com.elvalia.gallerylib.ui.common.data

/**
 * The outside app that picks media: the device's own picker, or Google Photos when installed.
 */
enum class GallerySelectionApp {
    NativeApp,
    GooglePhotos
}
