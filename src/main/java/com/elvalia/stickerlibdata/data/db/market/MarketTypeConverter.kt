/*
 * Converts the list fields of the market table to and from JSON text so Room can store each list
 * in one column, building a new Gson for every call.
 */
package com.elvalia.stickerlibdata.data.db.market

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata

class MarketTypeConverter {

    @TypeConverter
    fun collectionMetadataListToJson(collectionMetadataList: List<CollectionMetadata>): String {
        return Gson().toJson(collectionMetadataList)
    }

    @TypeConverter
    fun jsonToCollectionMetadataList(json: String): List<CollectionMetadata> {
        // The anonymous TypeToken subclass keeps the element type that erasure would drop, so Gson
        // builds CollectionMetadata objects rather than maps.
        val turnsType = object : TypeToken<List<CollectionMetadata>>() {}.type
        return Gson().fromJson(json, turnsType)
    }

    @TypeConverter
    fun stringListToJson(stringList: List<String>): String {
        // An empty list is stored as empty text rather than "[]", and jsonToStringList maps empty
        // text back to an empty list.
        return if (stringList.isEmpty()) {
            ""
        } else {
            Gson().toJson(stringList)
        }
    }

    @TypeConverter
    fun jsonToStringList(json: String): List<String> {
        // This check keeps empty text away from Gson, which would return null for it instead of a
        // list.
        return if (json.isEmpty()) {
            ArrayList()
        } else {
            val turnsType = object : TypeToken<List<String>>() {}.type
            Gson().fromJson<List<String>>(json, turnsType)!!
        }
    }
}
