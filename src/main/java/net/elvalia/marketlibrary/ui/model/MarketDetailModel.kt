/*
 * Carries a chosen sticker pack or font into a detail page through a Bundle. Each subtype writes
 * its fields in a fixed order, and its CREATOR reads them back in the same order. The library
 * entity travels as a JSON string produced by one shared Gson instance. The id passed to the base
 * class is derived from the entity, so it is not written to the parcel and is rebuilt on read.
 */
package net.elvalia.marketlibrary.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.elvalia.fontslib.model.FontItem
import com.elvalia.stickerlibdata.data.db.market.StickerMarketEntity
import com.google.gson.Gson

/**
 * An item of the market whose detail page is shown: a sticker pack or a font. [id] is the pack or
 * font id. The market items travel in the parcel as JSON.
 */
sealed class MarketDetailModel(val id: String) : Parcelable {

    override fun describeContents(): Int = 0

    class Font(
        val fontItem: FontItem,
        val coverUrl: String,
        val isReadyToUse: Boolean
    ) : MarketDetailModel(fontItem.fontId) {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The write order must match the read order in createFromParcel: JSON, cover URL,
            // ready flag.
            parcel.writeString(gson.toJson(fontItem))
            parcel.writeString(coverUrl)
            // The flag travels as an int of 1 or 0 and reads back as true only for 1.
            parcel.writeInt(if (isReadyToUse) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Font> {
                override fun createFromParcel(parcel: Parcel) = Font(
                    gson.fromJson(parcel.readString(), FontItem::class.java),
                    parcel.readString()!!,
                    parcel.readInt() == 1
                )

                override fun newArray(size: Int) = arrayOfNulls<Font>(size)
            }
        }
    }

    class Sticker(
        val marketCoverUrl: String,
        val marketDetailUrl: String,
        val marketDetailName: String,
        val isReadyToUse: Boolean,
        val marketItem: StickerMarketEntity
    ) : MarketDetailModel(marketItem.marketGroupId) {

        /**
         * Takes the cover, detail image and name from the entity. For example, Sticker(entity,
         * false) is the same as passing those three entity fields explicitly, then false, then the
         * entity.
         */
        constructor(marketItem: StickerMarketEntity, isReadyToUse: Boolean) : this(
            marketItem.marketGroupPreviewImage,
            marketItem.detailPreviewImagePath,
            marketItem.categoryName,
            isReadyToUse,
            marketItem
        )

        /**
         * Strings first, then the flag, then the entity JSON; the reader below follows the same
         * order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(marketCoverUrl)
            parcel.writeString(marketDetailUrl)
            parcel.writeString(marketDetailName)
            parcel.writeInt(if (isReadyToUse) 1 else 0)
            parcel.writeString(gson.toJson(marketItem))
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Sticker> {
                override fun createFromParcel(parcel: Parcel) = Sticker(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() == 1,
                    gson.fromJson(parcel.readString(), StickerMarketEntity::class.java)
                )

                override fun newArray(size: Int) = arrayOfNulls<Sticker>(size)
            }
        }
    }

    private companion object {
        /**
         * One Gson shared by both subtypes. The entities are serialised by Gson's default
         * reflection over their fields.
         */
        val gson = Gson()
    }
}
