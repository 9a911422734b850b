// Stands in for Firebase Performance Monitoring's OkHttp wrapper: the call runs as it is, nothing is
// measured or sent.
package com.google.firebase.perf.network

import okhttp3.Call
import okhttp3.Response

object FirebasePerfOkHttpClient {

    @JvmStatic
    fun execute(call: Call): Response = call.execute()
}
