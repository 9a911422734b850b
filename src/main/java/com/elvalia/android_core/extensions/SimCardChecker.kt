/*
 * Reports whether a SIM card is present, judged by the TelephonyManager SIM state.
 */
package com.elvalia.android_core.extensions

import android.content.Context
import android.telephony.TelephonyManager

fun Context.isSimCardPlugged(): Boolean {
    val telephonyManager = this.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

    // No TelephonyManager gives false, and so do the absent and unknown states; every other state
    // gives true.
    return telephonyManager?.simState?.let {
        it != TelephonyManager.SIM_STATE_ABSENT && it != TelephonyManager.SIM_STATE_UNKNOWN
    } ?: false
}
