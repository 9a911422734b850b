/*
 * Holds a collection name for one language and carries it through Android Parcels.
 */
package com.elvalia.stickerlibdata.data.remote.model

import android.os.Parcel
import android.os.Parcelable

data class LocaleName(
    val lang: String,
    val collectionName: String
) : Parcelable {
    /**
     * Fields are read in the same order writeToParcel writes them, and a null string read back
     * becomes empty.
     */
    constructor(parcel: Parcel) : this(
        lang = parcel.readString().orEmpty(),
        collectionName = parcel.readString().orEmpty()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lang)
        parcel.writeString(collectionName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator by name to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<LocaleName> {
        override fun createFromParcel(parcel: Parcel): LocaleName {
            return LocaleName(parcel)
        }

        override fun newArray(size: Int): Array<LocaleName?> {
            return arrayOfNulls(size)
        }
    }
}
