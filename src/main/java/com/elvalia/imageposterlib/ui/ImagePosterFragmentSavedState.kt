/*
 * Carries a nullable item id through an Android Parcel and turns it into ImagePosterRequestData.
 * writeToParcel and ParcelCreator must read and write fields in the same order; today that is only
 * the id.
 */
package com.elvalia.imageposterlib.ui

import android.os.Parcel
import android.os.Parcelable

data class ImagePosterFragmentSavedState(
    var itemId: String? = null
) : Parcelable {

    fun toRequestData(): ImagePosterRequestData {
        return ImagePosterRequestData(itemId)
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(itemId)
    }

    companion object {

        /**
         * JvmField makes CREATOR a static field, which the Parcelable mechanism requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ImagePosterFragmentSavedState> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<ImagePosterFragmentSavedState> {

        override fun createFromParcel(parcel: Parcel): ImagePosterFragmentSavedState {
            // Reads back the one string that writeToParcel wrote.
            return ImagePosterFragmentSavedState(
                itemId = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ImagePosterFragmentSavedState?> {
            return arrayOfNulls(size)
        }

    }

}
