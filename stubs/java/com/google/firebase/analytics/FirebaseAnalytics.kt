// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics), a service that
// is not reached here: the user ID, user properties and events it is given are not sent anywhere.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {

    fun setUserId(id: String?) {}

    fun setUserProperty(name: String, value: String?) {}

    fun logEvent(name: String, params: Bundle?) {}

    object Event {
        const val SELECT_CONTENT = "select_content"
    }

    object Param {
        const val CONTENT_TYPE = "content_type"
        const val ITEM_CATEGORY = "item_category"
        const val ITEM_ID = "item_id"
        const val ITEM_NAME = "item_name"
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
