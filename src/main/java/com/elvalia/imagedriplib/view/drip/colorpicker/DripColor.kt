/*
 * Lets a drip colour travel in a Parcel. writeToParcel and createFromParcel must keep the same
 * field order: id, colour list, angle, then the type's name. The type travels by name, so renaming
 * a DripColorType constant breaks reading a parcel written with the old name.
 */
package com.elvalia.imagedriplib.view.drip.colorpicker

import android.os.Parcel
import android.os.Parcelable

/**
 * A colour of the drip: one or more hex [colors] laid as a gradient at [gradientAngle] degrees.
 */
data class DripColor(
    val colorId: String,
    val colors: ArrayList<String>,
    val gradientAngle: Int,
    val dripColorType: DripColorType = DripColorType.CENTER
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(colorId)
        parcel.writeStringList(colors)
        parcel.writeInt(gradientAngle)
        parcel.writeString(dripColorType.name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DripColor> {
        override fun createFromParcel(parcel: Parcel) = DripColor(
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            parcel.readInt(),
            DripColorType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int) = arrayOfNulls<DripColor>(size)
    }
}
