/*
 * Writes itself to a Parcel by hand: the ratio as its enum name, then the nested
 * BackgroundModelSavedState into the same parcel; createFromParcel reads back in that order, so
 * both sides must change together. A name with no matching AspectRatio makes valueOf throw.
 */
package com.elvalia.imagefitlib

import android.os.Parcel
import android.os.Parcelable
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio

/**
 * What the fit screen keeps across recreation: the ratio and the background (a texture by id).
 */
data class ImageFitFragmentSavedState(
    var aspectRatio: AspectRatio = AspectRatio.FREE,
    var backgroundModelSavedState: BackgroundModelSavedState = BackgroundModelSavedState()
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aspectRatio.name)
        backgroundModelSavedState.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<ImageFitFragmentSavedState> {
        override fun createFromParcel(parcel: Parcel) = ImageFitFragmentSavedState(
            AspectRatio.valueOf(parcel.readString()!!),
            BackgroundModelSavedState.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<ImageFitFragmentSavedState?> = arrayOfNulls(size)
    }
}
