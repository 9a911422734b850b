package com.elvalia.homepagelib.template.internal.ui.widgets

import com.elvalia.gallerylib.ui.common.data.StoragePermissionState

/**
 * What the user did in a widget that its loader acts on.
 */
sealed class WidgetsAction {

    sealed class GalleryAction : WidgetsAction() {

        /**
         * The gallery was scrolled to its end.
         */
        object LoadNextPageAction : GalleryAction()

        data class PermissionResult(
            val storagePermissionState: StoragePermissionState,
            val isPermanentlyDenied: Boolean
        ) : GalleryAction()
    }
}
