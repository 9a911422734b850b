/*
 * Turns sticker and locale-name lists into JSON text for their columns and back when rows are
 * read.
 */
package com.elvalia.stickerlibdata.data.db.collection

import androidx.room.TypeConverter
import com.elvalia.stickerlibdata.data.remote.model.LocaleName
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CollectionTypeConverter {

    /**
     * A new Gson instance is made on every conversion.
     */
    @TypeConverter
    fun localStickerListToJson(stickers: List<LocalSticker>): String = Gson().toJson(stickers)

    /**
     * The anonymous TypeToken keeps the list's element type at runtime, so Gson builds
     * LocalSticker objects rather than generic maps.
     */
    @TypeConverter
    fun jsonToLocalStickerList(json: String): List<LocalSticker> =
        Gson().fromJson(json, object : TypeToken<List<LocalSticker>>() {}.type)

    @TypeConverter
    fun localeNameListToJson(localeNames: List<LocaleName>): String = Gson().toJson(localeNames)

    @TypeConverter
    fun jsonToLocaleNameList(json: String): List<LocaleName> =
        Gson().fromJson(json, object : TypeToken<List<LocaleName>>() {}.type)
}
