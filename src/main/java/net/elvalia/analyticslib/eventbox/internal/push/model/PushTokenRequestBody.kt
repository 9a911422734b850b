/*
 * Holds a push token request of four non-null strings, which Gson writes to JSON under the keys
 * named in the annotations.
 */
package net.elvalia.analyticslib.eventbox.internal.push.model

import com.google.gson.annotations.SerializedName

internal data class PushTokenRequestBody(

    @SerializedName("user_id")
    var user_id: String,

    @SerializedName("push_token")
    var push_token: String,

    @SerializedName("app_id")
    var app_id: String,

    @SerializedName("app_platform")
    var app_platform: String)
