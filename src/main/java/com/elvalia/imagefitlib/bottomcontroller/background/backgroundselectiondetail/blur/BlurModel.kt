/*
 * Holds a blur level as the background model for the blur choice and makes it Parcelable by hand,
 * writing and reading that single int.
 */
package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.blur

import android.os.Parcel
import android.os.Parcelable
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.BackgroundModel

/**
 * The photo itself, blurred, fills the canvas; blurLevel is the seek bar's 0..100.
 */
data class BlurModel(val blurLevel: Int) : BackgroundModel, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(blurLevel)
    }

    companion object CREATOR : Parcelable.Creator<BlurModel> {
        /**
         * Start position of the blur seek bar; BlurSelectionView sets it as the initial progress.
         */
        const val DEFAULT_BLUR_LEVEL = 50

        override fun createFromParcel(parcel: Parcel) = BlurModel(parcel.readInt())

        override fun newArray(size: Int): Array<BlurModel?> = arrayOfNulls(size)
    }
}
