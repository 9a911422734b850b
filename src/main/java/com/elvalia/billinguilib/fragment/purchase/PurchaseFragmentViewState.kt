package com.elvalia.billinguilib.fragment.purchase

import android.view.View

/**
 * The subscription screen: the offer, or the notice that the Play Store could not complete it.
 */
data class PurchaseFragmentViewState(val isPlayStoreError: Boolean) {

    fun getProductVisibility(): Int = if (isPlayStoreError) View.GONE else View.VISIBLE

    fun getPlayStoreErrorVisibility(): Int = if (isPlayStoreError) View.VISIBLE else View.GONE
}
