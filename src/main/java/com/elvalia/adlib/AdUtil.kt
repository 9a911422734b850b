package com.elvalia.adlib

import android.content.Context
import com.elvalia.common_libs.CommonLibrary

object AdUtil {

    /** When a full-screen ad was last shown or dismissed, in epoch milliseconds; 0 if never. */
    var lastTimeFullScreenAdShowed: Long = 0L

    private val screenNames = HashMap<String, String>()

    /** Remembers the screen that last showed the ad unit, for its revenue events. */
    fun registerAdUnitId(adUnitId: String, screenName: String) {
        screenNames[adUnitId] = screenName
    }

    fun screenNameOf(adUnitId: String): String? = screenNames[adUnitId]

    /** A pro user is shown no ads. */
    fun isAppPro(context: Context): Boolean = CommonLibrary.isAppPro(context)
}
