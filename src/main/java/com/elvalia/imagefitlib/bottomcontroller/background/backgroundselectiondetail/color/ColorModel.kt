/*
 * Carries one packed ARGB colour as the background model for a colour picked from the palette,
 * parcelled as a single int.
 */
package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.color

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.BackgroundModel

/**
 * A colour picked from the colour palette.
 */
data class ColorModel(@ColorInt val color: Int) : BackgroundModel, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads back exactly this one int, so any new field must be written and
        // read in the same order.
        parcel.writeInt(color)
    }

    companion object CREATOR : Parcelable.Creator<ColorModel> {
        override fun createFromParcel(parcel: Parcel) = ColorModel(parcel.readInt())

        override fun newArray(size: Int): Array<ColorModel?> = arrayOfNulls(size)
    }
}
