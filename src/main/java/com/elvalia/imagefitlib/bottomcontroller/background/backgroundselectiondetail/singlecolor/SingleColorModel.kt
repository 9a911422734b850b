package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.singlecolor

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.BackgroundModel

/**
 * A plain colour item of the background list itself (white or black), with no detail view.
 */
data class SingleColorModel(@ColorInt val color: Int) : BackgroundModel, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(color)
    }

    companion object CREATOR : Parcelable.Creator<SingleColorModel> {
        override fun createFromParcel(parcel: Parcel) = SingleColorModel(parcel.readInt())

        override fun newArray(size: Int): Array<SingleColorModel?> = arrayOfNulls(size)
    }
}
