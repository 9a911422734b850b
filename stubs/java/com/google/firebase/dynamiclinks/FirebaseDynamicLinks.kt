// Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks), a service that is not
// reached here: no short link is resolved, the web link an intent opens the app with is passed on.
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri

class FirebaseDynamicLinks private constructor() {

    /**
     * The intent's data URI when it is a web link, else null (a shared image's content URI is no
     * link).
     */
    fun getDynamicLink(intent: Intent): Uri? =
        intent.data?.takeIf { it.scheme == "https" || it.scheme == "http" }

    companion object {
        private val instance = FirebaseDynamicLinks()

        @JvmStatic
        fun getInstance(): FirebaseDynamicLinks = instance
    }
}
