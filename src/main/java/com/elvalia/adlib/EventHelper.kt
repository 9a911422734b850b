package com.elvalia.adlib

import android.content.Context
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo
import net.elvalia.analyticslib.eventbox.EventBox

object EventHelper {

    /** Reports what a shown ad earned, with the screen that showed it. */
    fun sendAdRevenueEvent(
        context: Context,
        adTypeCode: String,
        adUnitId: String,
        mediationName: String?,
        adValue: AdValue
    ) {
        EventBox.send(
            "ad_revenue",
            "ad_type" to adTypeCode,
            "ad_unit_id" to adUnitId,
            "screen" to AdUtil.screenNameOf(adUnitId),
            "mediation" to mediationName,
            "value_micros" to adValue.valueMicros,
            "currency" to adValue.currencyCode
        )
    }
}

/** The mediation network's adapter class without its package, e.g. "FacebookMediationAdapter". */
fun ResponseInfo.shortMediationName(): String? = mediationAdapterClassName?.substringAfterLast('.')
