package com.elvalia.imagesketchlib

import android.os.Parcel
import android.os.Parcelable

/**
 * The user's choices on the sketch screen: the mode, the colour index in that mode's palette, the
 * stroke progress and the background index of the single-background mode (-1 for none yet).
 */
data class SketchEditFragmentSavedState(
    var sketchMode: SketchMode = SketchMode.SKETCH_GLOW,
    var selectedColorIndex: Int = 0,
    var strokeProgress: Float = DEFAULT_STROKE_PROGRESS,
    var selectedBackgroundIndex: Int = -1
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Field order here must match the reads in createFromParcel.
        out.writeString(sketchMode.name)
        out.writeInt(selectedColorIndex)
        out.writeFloat(strokeProgress)
        out.writeInt(selectedBackgroundIndex)
    }

    companion object {
        const val DEFAULT_STROKE_PROGRESS = 15f

        @JvmField
        val CREATOR: Parcelable.Creator<SketchEditFragmentSavedState> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<SketchEditFragmentSavedState> {

        override fun createFromParcel(parcel: Parcel): SketchEditFragmentSavedState {
            return SketchEditFragmentSavedState(
                sketchMode = SketchMode.valueOf(parcel.readString()!!),
                selectedColorIndex = parcel.readInt(),
                strokeProgress = parcel.readFloat(),
                selectedBackgroundIndex = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SketchEditFragmentSavedState?> {
            return arrayOfNulls(size)
        }
    }
}
