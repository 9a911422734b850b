/*
 * Gives callers one country code string, read from telephony data or the default locale.
 */
package com.elvalia.stickerlibdata.util.locale

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

object CountryProvider {

    /**
     * The SIM's country, else the locale's, upper case (e.g. "TR").
     */
    fun getCountryCode(context: Context): String {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val simCountry = telephonyManager?.simCountryIso.orEmpty()
        // Locale.US keeps the case mapping independent of the device language; an empty locale
        // country yields an empty string.
        return simCountry.ifEmpty { Locale.getDefault().country }.uppercase(Locale.US)
    }
}
