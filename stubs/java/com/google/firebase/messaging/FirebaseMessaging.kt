// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.FirebaseMessaging), a
// service that is not reached here: no push token is ever issued, so asking for one fails.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException

class FirebaseMessaging private constructor() {

    val token: Task<String>
        get() = Tasks.forException(IOException("No push messaging service is reachable"))

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
