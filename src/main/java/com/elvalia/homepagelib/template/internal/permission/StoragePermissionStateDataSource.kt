package com.elvalia.homepagelib.template.internal.permission

import android.content.Context
import com.elvalia.gallerylib.ui.common.data.StoragePermissionState
import com.elvalia.gallerylib.ui.common.extensions.storagePermissionState

/**
 * The storage permission the home page's gallery works with: the app's grant at first, then the
 * result of each permission request.
 */
class StoragePermissionStateDataSource(appContext: Context) {

    var state: StoragePermissionState = appContext.storagePermissionState
        private set

    /**
     * [isPermanentlyDenied] does not change the state: a permanent denial is still [StoragePermissionState.DENIED].
     */
    fun updateState(state: StoragePermissionState, isPermanentlyDenied: Boolean) {
        this.state = state
    }
}
