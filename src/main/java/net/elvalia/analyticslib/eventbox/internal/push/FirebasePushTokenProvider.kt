/*
 * Turns the Firebase Messaging token lookup, which reports through a completion listener, into a
 * suspend call that returns a Result wrapper. A failed task resumes with Result(null) instead of
 * throwing. An exception thrown while starting the lookup goes to the optional error callback.
 */
package net.elvalia.analyticslib.eventbox.internal.push

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.suspendCancellableCoroutine
import net.elvalia.analyticslib.eventbox.internal.error.ErrorCallback

class FirebasePushTokenProvider(
    private val errorCallback: ErrorCallback? = null
) {
    data class Result(val token: String?)

    suspend fun retrievePushToken(): Result = suspendCancellableCoroutine { continuation ->
        try {
            FirebaseMessaging.getInstance().token.addOnCompleteListener(
                OnCompleteListener { task ->
                    if (task.isSuccessful.not()) {
                        // Failure gives a null token, so callers check the token and do not catch
                        // an exception.
                        continuation.resume(Result(null)) {}
                    } else {
                        val token = task.result
                        continuation.resume(Result(token)) {}
                    }
                }
            )
        } catch (exception: Exception) {
            errorCallback?.onError(exception)
        }
        continuation.invokeOnCancellation {
        }
    }
}
