package com.elvalia.photoeditorlib.main

import android.os.Parcel
import android.os.Parcelable
import com.elvalia.deeplinklib.model.DeepLinkResult

/**
 * What the editor opens with: the photo's path, the longest side it is loaded at, the bottom bar's
 * tabs and the deep link whose tool opens first.
 */
data class PhotoEditorFragmentBundle(
    val selectedPhotoPath: String?,
    val photoSize: Int,
    val tabConfig: PhotoEditorTabConfig,
    val deepLinkResult: DeepLinkResult?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(selectedPhotoPath)
        dest.writeInt(photoSize)
        dest.writeSerializable(tabConfig)
        dest.writeParcelable(deepLinkResult, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhotoEditorFragmentBundle> {
            @Suppress("DEPRECATION")
            override fun createFromParcel(source: Parcel) = PhotoEditorFragmentBundle(
                source.readString(),
                source.readInt(),
                source.readSerializable() as PhotoEditorTabConfig,
                source.readParcelable(DeepLinkResult::class.java.classLoader)
            )

            override fun newArray(size: Int) = arrayOfNulls<PhotoEditorFragmentBundle>(size)
        }
    }
}
