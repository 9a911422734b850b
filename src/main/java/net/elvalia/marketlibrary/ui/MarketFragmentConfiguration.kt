/*
 * A parcel stores only marketTypes, as a list of enum names. CREATOR reads the names back with
 * valueOf, so the order of pages survives the round trip.
 */
package net.elvalia.marketlibrary.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * The pages the market shows, in order.
 */
class MarketFragmentConfiguration(val marketTypes: List<MarketType>) : Parcelable {

    enum class MarketType { STICKER, FONTS }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Names are written instead of ordinals. Reordering the enum keeps old parcels readable,
        // but renaming a constant makes valueOf throw IllegalArgumentException.
        parcel.writeStringList(marketTypes.map { it.name })
    }

    override fun describeContents(): Int = 0

    companion object {

        /**
         * The default shows stickers first, then fonts, so both tabs appear.
         */
        fun defaultConfiguration() = MarketFragmentConfiguration(listOf(MarketType.STICKER, MarketType.FONTS))

        @JvmField
        val CREATOR = object : Parcelable.Creator<MarketFragmentConfiguration> {
            override fun createFromParcel(parcel: Parcel) = MarketFragmentConfiguration(
                parcel.createStringArrayList()!!.map { MarketType.valueOf(it) }
            )

            override fun newArray(size: Int) = arrayOfNulls<MarketFragmentConfiguration>(size)
        }
    }
}
