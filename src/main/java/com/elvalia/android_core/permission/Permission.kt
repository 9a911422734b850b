package com.elvalia.android_core.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

const val CAMERA_PERMISSION = Manifest.permission.CAMERA

/**
 * Write access implies read access to shared storage.
 */
const val STORAGE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE

fun isPermissionGranted(context: Context, permission: String): Boolean {
    return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}

/**
 * The system picker hands over each picked image with a read grant of its own, and from Android 10
 * (scoped storage) the app's own files need no storage access either. Only older versions need
 * [STORAGE_PERMISSION].
 */
fun isStoragePermissionRequiredForNativeGallery(): Boolean {
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
}
