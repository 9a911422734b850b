package com.elvalia.imagedriplib

import android.os.Parcel
import android.os.Parcelable
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.imagedriplib.view.drip.colorpicker.DripColor
import com.elvalia.imagedriplib.view.drip.colorpicker.DripColors

/**
 * What the drip tool restores after recreation: the open tab, the chosen drip, background and
 * colour.
 */
data class ImageDripEditFragmentSavedState(
    var dripSegmentationType: DripSegmentationType,
    var dripId: String?,
    var backgroundId: String?,
    var dripColor: DripColor?
) : Parcelable {

    /**
     * Whether both states show the same picture: the same drip, background and colour.
     */
    fun isEqual(other: ImageDripEditFragmentSavedState): Boolean {
        return dripId == other.dripId && backgroundId == other.backgroundId &&
            dripColor?.colorId == other.dripColor?.colorId
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dripSegmentationType.name)
        parcel.writeString(dripId)
        parcel.writeString(backgroundId)
        parcel.writeParcelable(dripColor, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ImageDripEditFragmentSavedState> {

        fun default() = ImageDripEditFragmentSavedState(DripSegmentationType.DRIP_OVERLAY, null, null, null)

        fun createFrom(deepLinkData: DeepLinkResult.DripDeepLinkData) = ImageDripEditFragmentSavedState(
            DripSegmentationType.valueOf("DRIP_${deepLinkData.dripDeepLinkType.name}"),
            deepLinkData.dripId,
            deepLinkData.backgroundId,
            DripColors.dripColors.find { it.colorId == deepLinkData.colorId }
        )

        override fun createFromParcel(parcel: Parcel) = ImageDripEditFragmentSavedState(
            DripSegmentationType.valueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(DripColor::class.java.classLoader)
        )

        override fun newArray(size: Int) = arrayOfNulls<ImageDripEditFragmentSavedState>(size)
    }
}
