/*
 * Stores a two-colour gradient and its orientation as a background model and parcels it as three
 * ints: start colour, end colour and orientation ordinal.
 */
package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.gradient

import android.graphics.drawable.GradientDrawable
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.BackgroundModel

/**
 * A two-colour linear gradient across the canvas in the given orientation.
 */
data class GradientModel(
    @ColorInt val startColor: Int,
    @ColorInt val endColor: Int,
    val orientation: GradientDrawable.Orientation
) : BackgroundModel, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(startColor)
        parcel.writeInt(endColor)
        // The orientation is written as its ordinal and comes back by indexing values(), so both
        // sides need the same enum order.
        parcel.writeInt(orientation.ordinal)
    }

    companion object CREATOR : Parcelable.Creator<GradientModel> {
        /**
         * Arguments are read in the order they were written: start, end, then orientation.
         */
        override fun createFromParcel(parcel: Parcel) = GradientModel(
            parcel.readInt(),
            parcel.readInt(),
            GradientDrawable.Orientation.values()[parcel.readInt()]
        )

        override fun newArray(size: Int): Array<GradientModel?> = arrayOfNulls(size)
    }
}
