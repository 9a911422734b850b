package com.elvalia.japperlib.data.converter

import com.google.gson.Gson

import java.io.Reader

/**
 * Reads JSON into models with the [gson] given to Japper (its type adapters included).
 */
class GsonConverter(private val gson: Gson) {

    fun <JsonModel> fromJson(reader: Reader, jsonClassType: Class<JsonModel>): JsonModel =
        gson.fromJson(reader, jsonClassType)
}
