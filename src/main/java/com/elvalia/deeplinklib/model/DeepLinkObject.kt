package com.elvalia.deeplinklib.model

/**
 * A parsed link: its type and its query values.
 */
class DeepLinkObject(
    val deepLinkType: DeepLinkType,
    private val values: Map<String, String>
) {

    /**
     * The decoded query value for [key], or null when the link does not carry it.
     */
    fun getValue(key: String): String? = values[key]
}
