package com.elvalia.homepagelib.template.internal.ui.widgets.items.gallery

import android.net.Uri
import androidx.annotation.DrawableRes
import com.elvalia.gallerylib.ui.common.data.StoragePermissionState

/**
 * The gallery widget: the native gallery entry first, then the device's media page by page.
 * [backgroundColor] and [permissionTitleColor] are color resource ids, as the template gives them.
 */
sealed class GalleryState {
    abstract val galleryItems: List<Item>
    abstract val permissionState: StoragePermissionState
    abstract val placeHolderDrawable: Int
    abstract val backgroundColor: Int
    abstract val permissionTitleColor: Int

    /**
     * [isFullLoading] while nothing is loaded yet, false while a next page loads.
     */
    data class Loading(
        override val galleryItems: List<Item>,
        val isFullLoading: Boolean,
        override val permissionState: StoragePermissionState,
        @DrawableRes override val placeHolderDrawable: Int,
        override val backgroundColor: Int,
        override val permissionTitleColor: Int
    ) : GalleryState()

    data class Success(
        override val galleryItems: List<Item>,
        val hasNextPage: Boolean,
        override val permissionState: StoragePermissionState,
        @DrawableRes override val placeHolderDrawable: Int,
        override val backgroundColor: Int,
        override val permissionTitleColor: Int
    ) : GalleryState()

    sealed class Item {
        abstract val id: String

        data class Media(
            override val id: String,
            val uri: Uri,
            @DrawableRes val placeHolderDrawable: Int
        ) : Item()

        data class NativeGallery(
            override val id: String,
            val nativeGalleryDeepLinkUri: String,
            @DrawableRes val placeHolderDrawable: Int
        ) : Item()
    }
}
