/*
 * Carries the mask editor's result between components as a Parcel, and the next edit's request can
 * be built from it. writeToParcel writes the six fields in declaration order, and createFromParcel
 * reads them back in that same order, so the two lists of calls must be changed together.
 */
package com.elvalia.maskeditlib.ui

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import com.elvalia.maskeditlib.ui.view.data.BrushType
import com.elvalia.maskeditlib.ui.view.data.DrawingData

/**
 * The edited mask (opaque where the person is), the file it was saved to, and the brush and
 * strokes to open the next edit with.
 */
data class MaskEditFragmentResultData(
    val bitmap: Bitmap?,
    val filePath: String?,
    val lastBrushType: BrushType,
    val brushPercent: Float,
    val currentDrawingDataList: List<DrawingData>,
    val currentRedoDrawingDataList: List<DrawingData>
) : Parcelable {

    /**
     * The Parcel holds no field names, only a sequence of values, so the order here must match
     * createFromParcel exactly; a swapped pair of writes gives swapped or unreadable fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The bitmap may be null; writeParcelable records that, and readParcelable then returns
        // null.
        parcel.writeParcelable(bitmap, flags)
        parcel.writeString(filePath)
        // The brush is stored by its enum name, so renaming a BrushType constant makes valueOf on
        // the read side throw for parcels written before the rename.
        parcel.writeString(lastBrushType.name)
        parcel.writeFloat(brushPercent)
        parcel.writeTypedList(currentDrawingDataList)
        parcel.writeTypedList(currentRedoDrawingDataList)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MaskEditFragmentResultData> {
        /**
         * The one-argument readParcelable is deprecated on newer Android versions; the annotation
         * only silences that warning.
         */
        @Suppress("DEPRECATION")
        override fun createFromParcel(parcel: Parcel) = MaskEditFragmentResultData(
            parcel.readParcelable(Bitmap::class.java.classLoader),
            parcel.readString(),
            BrushType.valueOf(parcel.readString()!!),
            parcel.readFloat(),
            parcel.createTypedArrayList(DrawingData)!!,
            parcel.createTypedArrayList(DrawingData)!!
        )

        override fun newArray(size: Int) = arrayOfNulls<MaskEditFragmentResultData>(size)
    }
}
