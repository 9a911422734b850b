/*
 * Derives the storage access level from granted permissions by checking the newest API levels
 * first. The first matching branch wins, and DENIED applies when none match.
 */
package com.elvalia.gallerylib.ui.common.extensions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.elvalia.gallerylib.ui.common.data.StoragePermissionState

val Context.storagePermissionState: StoragePermissionState
    get() = when {
        is13OrHigher() && checkPermissionGranted(Manifest.permission.READ_MEDIA_IMAGES) -> StoragePermissionState.FULL_ACCESS
        // On 14+ the full image grant is checked first, so a user holding both grants gets
        // FULL_ACCESS.
        is14OrHigher() && checkPermissionGranted(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) -> StoragePermissionState.PARTIALLY_GRANTED
        // READ_EXTERNAL_STORAGE alone counts only on API 30+. On 29 and below, only
        // WRITE_EXTERNAL_STORAGE below gives access.
        !isBelow11() && checkPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE) -> StoragePermissionState.FULL_ACCESS
        // Applies on every API level as the final fallback.
        checkPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) -> StoragePermissionState.FULL_ACCESS
        else -> StoragePermissionState.DENIED
    }


private fun Context.checkPermissionGranted(permission: String): Boolean {
    val res = ContextCompat.checkSelfPermission(this, permission)
    return res == PackageManager.PERMISSION_GRANTED
}
