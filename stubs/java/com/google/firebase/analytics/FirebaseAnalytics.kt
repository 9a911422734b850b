// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics), a service that
// is not reached here: the user ID and user properties that EventBox sets are not sent anywhere.
package com.google.firebase.analytics

import android.content.Context

class FirebaseAnalytics private constructor() {

    fun setUserId(id: String?) {}

    fun setUserProperty(name: String, value: String?) {}

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
