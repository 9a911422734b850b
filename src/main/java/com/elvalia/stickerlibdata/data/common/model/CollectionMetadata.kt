/*
 * Carries a collection id and an optional list of country codes, and can be passed inside a
 * Parcel.
 */
package com.elvalia.stickerlibdata.data.common.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A collection of a category; [exclusiveCountryCodes], when given, are the only countries that
 * see it.
 */
data class CollectionMetadata(
    val collectionId: Int,
    val exclusiveCountryCodes: List<String>?
) : Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them: the int, then the list. A list written
     * as null is read back as null.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.createStringArrayList())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(collectionId)
        parcel.writeStringList(exclusiveCountryCodes)
    }

    override fun describeContents() = 0

    /**
     * Android looks up this companion under the name CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CollectionMetadata> {
        override fun createFromParcel(parcel: Parcel) = CollectionMetadata(parcel)
        override fun newArray(size: Int) = arrayOfNulls<CollectionMetadata>(size)
    }
}
