package com.elvalia.gallerylib.ui.common.data

/**
 * PARTIALLY_GRANTED is Android 14's access to the photos the user chose.
 */
enum class StoragePermissionState {
    FULL_ACCESS,
    PARTIALLY_GRANTED,
    DENIED
}
