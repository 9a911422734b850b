/*
 * Defines what the gallery picker returns and turns it into a Bundle and back, for passing through
 * the FragmentManager. toBundle writes a kind string and then either one Uri or the item list.
 * toGalleryFragmentResult reads the kind and rebuilds the matching subclass, so the kind strings
 * in both functions must stay identical.
 */
package com.elvalia.gallerylib.ui

import android.net.Uri
import android.os.Bundle
import androidx.core.os.BundleCompat
import com.elvalia.gallerylib.ui.common.data.MediaUriData
import com.elvalia.gallerylib.ui.common.data.getMediaUriDataList
import com.elvalia.gallerylib.ui.common.data.putMediaUriDataList

/**
 * What the gallery picker hands back. Closing the picker without a choice gives no result.
 */
sealed class GalleryFragmentResult {

    sealed class Selected : GalleryFragmentResult() {

        /**
         * The three single kinds carry only a Uri and differ only in where it came from, so the
         * Bundle must record that source.
         */
        sealed class SingleSelection(open val selectedUri: Uri) : Selected() {
            data class Camera(override val selectedUri: Uri) : SingleSelection(selectedUri)
            data class CustomGallery(override val selectedUri: Uri) : SingleSelection(selectedUri)
            data class NativeGallery(override val selectedUri: Uri) : SingleSelection(selectedUri)
        }

        data class MultipleSelection(val selectedItems: List<MediaUriData>) : Selected()
    }
}

/**
 * Bundle keys shared by both conversions. A list stored under KEY_ITEMS also writes a second key
 * built from it (see putMediaUriDataList).
 */
private const val KEY_KIND = "kind"
private const val KEY_URI = "uri"
private const val KEY_ITEMS = "items"

/**
 * Results travel through the FragmentManager as a Bundle, so they outlive a recreated host.
 */
internal fun GalleryFragmentResult.toBundle(): Bundle = Bundle().also { bundle ->
    val kind = when (this) {
        is GalleryFragmentResult.Selected.SingleSelection.Camera -> "Camera"
        is GalleryFragmentResult.Selected.SingleSelection.CustomGallery -> "CustomGallery"
        is GalleryFragmentResult.Selected.SingleSelection.NativeGallery -> "NativeGallery"
        is GalleryFragmentResult.Selected.MultipleSelection -> "MultipleSelection"
    }
    bundle.putString(KEY_KIND, kind)
    // The kind is written separately because a Uri alone cannot tell Camera, CustomGallery and
    // NativeGallery apart.
    when (this) {
        is GalleryFragmentResult.Selected.SingleSelection -> bundle.putParcelable(KEY_URI, selectedUri)
        is GalleryFragmentResult.Selected.MultipleSelection -> bundle.putMediaUriDataList(KEY_ITEMS, selectedItems)
    }
}

internal fun Bundle.toGalleryFragmentResult(): GalleryFragmentResult {
    // Read before the kind is known. A multiple selection stores no Uri, so this is null and
    // unused in that case.
    val uri = BundleCompat.getParcelable(this, KEY_URI, Uri::class.java)
    // Any kind other than the three single ones, a missing kind included, is read as a multiple
    // selection. The single kinds need the Uri to be present, because !! throws otherwise.
    return when (getString(KEY_KIND)) {
        "Camera" -> GalleryFragmentResult.Selected.SingleSelection.Camera(uri!!)
        "CustomGallery" -> GalleryFragmentResult.Selected.SingleSelection.CustomGallery(uri!!)
        "NativeGallery" -> GalleryFragmentResult.Selected.SingleSelection.NativeGallery(uri!!)
        else -> GalleryFragmentResult.Selected.MultipleSelection(getMediaUriDataList(KEY_ITEMS))
    }
}
