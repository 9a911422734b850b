package com.elvalia.filterdatalib.japper.model

import com.google.gson.annotations.SerializedName

/**
 * Read from the "pro" field of a filter: "free" or "pro".
 */
enum class AvailableType {
    @SerializedName("free") FREE,
    @SerializedName("pro") PRO
}
