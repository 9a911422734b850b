/*
 * Wraps Activity Result API registrations on a Fragment so that callers receive plain values, and
 * launches gallery-picker and camera intents through an Intent launcher. The register functions
 * must be called while the fragment is being set up, because the Activity Result API rejects
 * registration once the fragment is created. The launch functions are then called on the returned
 * launchers. A launch that throws is reported and shown as a toast instead of propagating.
 */
package com.elvalia.gallerylib.ui.common.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.elvalia.common_libs.PhUtilsKt
import com.elvalia.errorreporterlib.LyrebirdErrorReporter
import com.elvalia.gallerylib.R
import com.elvalia.gallerylib.data.common.model.GalleryMediaType
import com.elvalia.gallerylib.ui.common.data.GallerySelectionApp
import com.elvalia.gallerylib.ui.common.data.GallerySelectionType
import com.elvalia.gallerylib.ui.common.intent.getCameraLaunchIntent
import com.elvalia.gallerylib.ui.common.intent.getGalleryPickerIntent

fun Fragment.requestMultiplePermission(
    permissionResult: (result: Map<String, Boolean>) -> Unit
) = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
    permissionResult.invoke(result)
}

fun Fragment.requestPermission(permissionResult: (permissionGranted: Boolean) -> Unit) =
    registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
        permissionResult.invoke(result)
    }

/**
 * The callback gets true only on RESULT_OK, so a cancelled or failed capture yields false.
 */
fun Fragment.takePicture(takePictureResult: (picturedTaken: Boolean) -> Unit) =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        takePictureResult.invoke(result.resultCode == Activity.RESULT_OK)
    }

fun Fragment.selectMedia(selectMediaResult: (mediaUris: List<Uri>) -> Unit) =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // An OK result with no data intent still delivers an empty list.
            val uris = result.data?.getClipDataUris() ?: emptyList()
            selectMediaResult.invoke(uris)
        }
    }


fun ActivityResultLauncher<Intent>.launchGallerySelection(
    context: Context?,
    mediaType: GalleryMediaType,
    selectionType: GallerySelectionType,
    selectionApp: GallerySelectionApp = GallerySelectionApp.NativeApp
) {
    try {
        launch(getGalleryPickerIntent(
            mediaType,
            selectionType,
            selectionApp
        ))
        // Called only after launch returns, so it is skipped when the launch throws.
        PhUtilsKt.ignoreNextAppStart()
    } catch (exception: Exception) {
        LyrebirdErrorReporter.report(exception)
        // With a null context the error is still reported, but no toast appears.
        context.toast(R.string.save_image_lib_no_gallery)
    }
}

fun ActivityResultLauncher<Intent>.launchCamera(
    context: Context?,
    imageUri: Uri
) {
    try {
        // Unlike the gallery path, this runs before launch, so it happens even if the launch then
        // throws.
        PhUtilsKt.ignoreNextAppStart()
        launch(getCameraLaunchIntent(imageUri))
    } catch (exception: Exception) {
        LyrebirdErrorReporter.report(exception)
        context.toast(R.string.photo_activity_no_camera)
    }
}
