package com.elvalia.maskeditlib.ui.view.data

import android.os.Parcel
import android.os.Parcelable

/**
 * One stroke on the mask: its brush, its width in mask pixels and its points as x, y pairs in
 * mask pixels, so that it can be drawn again on the mask it was made on.
 */
data class DrawingData(
    val brushType: BrushType,
    val brushSize: Float,
    val points: FloatArray
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brushType.name)
        parcel.writeFloat(brushSize)
        parcel.writeFloatArray(points)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DrawingData> {
        override fun createFromParcel(parcel: Parcel) = DrawingData(
            BrushType.valueOf(parcel.readString()!!),
            parcel.readFloat(),
            parcel.createFloatArray()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<DrawingData>(size)
    }
}
