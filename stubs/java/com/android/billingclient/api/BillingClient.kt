// Stands in for Google Play Billing (com.android.billingclient), which no package registry serves.
// It answers unpaid: the user owns no product and no purchase flow completes, as when the Play Store
// cannot be reached.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingClient private constructor() {

    /**
     * The products the user owns.
     */
    fun queryPurchases(): List<Purchase> = emptyList()

    /**
     * Answers on the main thread; no purchase completes.
     */
    fun launchBillingFlow(activity: Activity, productId: String, listener: (BillingResult) -> Unit) {
        Handler(Looper.getMainLooper()).post {
            listener(BillingResult(BillingResponseCode.SERVICE_UNAVAILABLE, emptyList()))
        }
    }

    companion object {
        fun newInstance(context: Context) = BillingClient()
    }
}

data class Purchase(val productId: String)

class BillingResult(val responseCode: Int, val purchases: List<Purchase>)

object BillingResponseCode {
    const val OK = 0
    const val SERVICE_UNAVAILABLE = 2
}
