// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics), a service that
// is not reached here: the user ID, user properties and events that the app sets are not sent anywhere.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {

    fun setUserId(id: String?) {}

    fun setUserProperty(name: String, value: String?) {}

    fun logEvent(name: String, params: Bundle?) {}

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
