package com.elvalia.gallerylib.ui.common.extensions

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.elvalia.gallerylib.data.common.model.GalleryMediaType
import com.elvalia.gallerylib.ui.GalleryFragment
import com.elvalia.gallerylib.ui.GalleryFragmentResult
import com.elvalia.gallerylib.ui.common.data.GallerySelectionType
import com.elvalia.gallerylib.ui.toGalleryFragmentResult

private const val GALLERY_PICKER_TAG = "GalleryFragment"
internal const val GALLERY_RESULT_KEY = "galleryFragmentResult"

/**
 * Shows the gallery picker in [containerViewId], replacing one already shown there. The media type
 * is the first of [galleryTabConfiguration], images when it is empty. [onResult] is called while
 * [lifecycleOwner] is started; after the owner is recreated, call [restoreGalleryInstanceState].
 */
fun FragmentManager.launchGalleryPickerFragment(
    lifecycleOwner: LifecycleOwner,
    @IdRes containerViewId: Int,
    selectionType: GallerySelectionType,
    galleryTabConfiguration: List<GalleryMediaType>,
    showCameraPermissionRequest: Boolean,
    onResult: (GalleryFragmentResult) -> Unit
) {
    restoreGalleryInstanceState(lifecycleOwner, onResult)
    val fragment = GalleryFragment.newInstance(
        selectionType,
        galleryTabConfiguration.firstOrNull() ?: GalleryMediaType.IMAGE,
        showCameraPermissionRequest
    )
    beginTransaction().replace(containerViewId, fragment, GALLERY_PICKER_TAG).commit()
}

fun FragmentManager.isGalleryPickerShowing(): Boolean = findFragmentByTag(GALLERY_PICKER_TAG) != null

fun FragmentManager.removeGalleryPickerFragment() {
    val fragment = findFragmentByTag(GALLERY_PICKER_TAG) ?: return
    beginTransaction().remove(fragment).commit()
}

/**
 * Reattaches [onResult] to the picker restored with a recreated [lifecycleOwner]; a result given
 * while no owner was started is delivered once it starts.
 */
fun FragmentManager.restoreGalleryInstanceState(
    lifecycleOwner: LifecycleOwner,
    onResult: (GalleryFragmentResult) -> Unit
) {
    setFragmentResultListener(GALLERY_RESULT_KEY, lifecycleOwner) { _, bundle ->
        onResult(bundle.toGalleryFragmentResult())
    }
}
