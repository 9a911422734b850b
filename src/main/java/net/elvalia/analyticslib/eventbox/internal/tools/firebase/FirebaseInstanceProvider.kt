/*
 * Holds the Firebase reporter data and a FirebaseAnalytics instance fetched once, at construction,
 * from the application context.
 */
package net.elvalia.analyticslib.eventbox.internal.tools.firebase

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import net.elvalia.analyticslib.eventbox.Reporter

 class FirebaseInstanceProvider(
    context: Context,
    val reporter: Reporter.Data.Firebase
){
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context.applicationContext)
}
