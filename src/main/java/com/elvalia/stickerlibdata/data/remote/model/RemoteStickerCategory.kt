/*
 * Holds one sticker category with its collection metadata, display settings and optional group and
 * app-type lists, and moves it through Android Parcels with a constructor and writeToParcel that
 * must mirror each other field by field.
 */
package com.elvalia.stickerlibdata.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.elvalia.stickerlibdata.data.StickerCategory
import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata

data class RemoteStickerCategory(
    override val categoryId: String,
    override val collectionMetadataList: List<CollectionMetadata>,
    override val categoryIndex: Int,
    override val categoryName: String,
    val iconUrl: String,
    val displayType: String,
    val spanCount: Int,
    val ABGroup: List<String>?,
    val availableAppTypes: List<String>?
) : StickerCategory, Parcelable {
    /**
     * Fields are read in exactly the order writeToParcel writes them, so reordering either side
     * shifts every later value. Null strings and a null metadata list become empty, while the two
     * nullable string lists can come back null.
     */
    constructor(parcel: Parcel) : this(
        categoryId = parcel.readString().orEmpty(),
        collectionMetadataList = parcel.createTypedArrayList(CollectionMetadata.CREATOR) ?: arrayListOf(),
        categoryIndex = parcel.readInt(),
        categoryName = parcel.readString().orEmpty(),
        iconUrl = parcel.readString().orEmpty(),
        displayType = parcel.readString().orEmpty(),
        spanCount = parcel.readInt(),
        ABGroup = parcel.createStringArrayList(),
        availableAppTypes = parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryId)
        parcel.writeTypedList(collectionMetadataList)
        parcel.writeInt(categoryIndex)
        parcel.writeString(categoryName)
        parcel.writeString(iconUrl)
        parcel.writeString(displayType)
        parcel.writeInt(spanCount)
        // writeStringList accepts null, so these nullable lists keep their null state through the
        // round trip.
        parcel.writeStringList(ABGroup)
        parcel.writeStringList(availableAppTypes)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RemoteStickerCategory> {
        override fun createFromParcel(parcel: Parcel) = RemoteStickerCategory(parcel)
        override fun newArray(size: Int) = arrayOfNulls<RemoteStickerCategory>(size)
    }
}
