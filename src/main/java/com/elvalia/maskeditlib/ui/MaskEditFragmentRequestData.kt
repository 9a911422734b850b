package com.elvalia.maskeditlib.ui

import android.os.Parcel
import android.os.Parcelable
import com.elvalia.maskeditlib.ui.view.data.BrushType
import com.elvalia.maskeditlib.ui.view.data.DrawingData

/**
 * What the mask editor opens with: the photo's path, the segmentation mask's file, the brush of
 * the last edit and the strokes (and undone strokes) of earlier edits, drawn again over that mask.
 */
data class MaskEditFragmentRequestData(
    val automaticDrawingPath: String?,
    val maskFilePath: String?,
    val lastBrushType: BrushType,
    val brushPercent: Float,
    val currentDrawingDataList: List<DrawingData>,
    val currentRedoDrawingDataList: List<DrawingData>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(automaticDrawingPath)
        parcel.writeString(maskFilePath)
        parcel.writeString(lastBrushType.name)
        parcel.writeFloat(brushPercent)
        parcel.writeTypedList(currentDrawingDataList)
        parcel.writeTypedList(currentRedoDrawingDataList)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MaskEditFragmentRequestData> {
        override fun createFromParcel(parcel: Parcel) = MaskEditFragmentRequestData(
            parcel.readString(),
            parcel.readString(),
            BrushType.valueOf(parcel.readString()!!),
            parcel.readFloat(),
            parcel.createTypedArrayList(DrawingData)!!,
            parcel.createTypedArrayList(DrawingData)!!
        )

        override fun newArray(size: Int) = arrayOfNulls<MaskEditFragmentRequestData>(size)
    }
}
