/*
 * Runs the purchase screen for one product id. launch packs the config into arguments, attaches
 * the two callbacks and adds the fragment to the back stack. When the view is created, existing
 * purchases are checked first, and the screen finishes at once if the product is owned; otherwise
 * the purchase button starts the billing flow. finish marks the app pro and calls onResult, close
 * calls onClosed, and both then pop the back stack.
 */
package com.elvalia.billinguilib.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResponseCode
import com.elvalia.billinglib.PurchaseResult
import com.elvalia.billinguilib.databinding.FragmentPurchaseBinding
import com.elvalia.billinguilib.fragment.purchase.PurchaseFragmentViewState
import com.elvalia.common_libs.CommonLibrary

/**
 * The subscription screen. A user who owns the subscription, or buys it, becomes pro; the screen
 * then closes with the result. Closing it reports nothing bought.
 */
class SubscriptionFragment : Fragment() {

    /**
     * Set only by launch; a fragment built any other way has both null, and the invoke calls are
     * skipped.
     */
    private var onResult: ((PurchaseResult) -> Unit)? = null
    private var onClosed: (() -> Unit)? = null
    private lateinit var binding: FragmentPurchaseBinding

    /**
     * A null productId in the config is stored as a null string, so getString gives null and the
     * default id is used.
     */
    private val productId: String
        get() = requireArguments().getString(KEY_PRODUCT_ID) ?: DEFAULT_PRODUCT_ID

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPurchaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val billingClient = BillingClient.newInstance(requireContext())
        // Runs on every view creation, so an owner never sees the offer: the screen closes with
        // ALREADY_HAVE before any listener is wired.
        if (billingClient.queryPurchases().any { it.productId == productId }) {
            finish(PurchaseResult.ALREADY_HAVE)
            return
        }
        binding.viewState = PurchaseFragmentViewState(isPlayStoreError = false)
        binding.btnPurchase.setOnClickListener {
            billingClient.launchBillingFlow(requireActivity(), productId) { result ->
                if (result.responseCode == BillingResponseCode.OK && result.purchases.any { it.productId == productId }) {
                    // Only an OK response whose purchases include this product counts; any other
                    // response, or a purchase of another product, shows the Play Store error
                    // state.
                    finish(PurchaseResult.PURCHASED)
                } else if (isAdded) {
                    // The isAdded check skips the view update once the fragment is no longer
                    // attached.
                    binding.viewState = PurchaseFragmentViewState(isPlayStoreError = true)
                }
            }
        }
        binding.imgClose.setOnClickListener { close() }
        binding.btnGoPlayStore.setOnClickListener { close() }
    }

    private fun close() {
        onClosed?.invoke()
        parentFragmentManager.popBackStack()
    }

    private fun finish(purchaseResult: PurchaseResult) {
        // The pro flag is set before onResult runs, so the listener already sees the app as pro.
        CommonLibrary.setAppPro(requireContext(), true)
        onResult?.invoke(purchaseResult)
        parentFragmentManager.popBackStack()
    }

    companion object {
        private const val KEY_LAUNCH_TYPE = "KEY_LAUNCH_TYPE"
        private const val KEY_PRODUCT_ID = "KEY_PRODUCT_ID"
        private const val DEFAULT_PRODUCT_ID = "premium_subscription"

        /**
         * Shows the screen over [containerId]; [onResult] hears a purchase, [onClosed] a close.
         */
        fun launch(
            fragmentManager: FragmentManager,
            containerId: Int,
            subscriptionConfig: SubscriptionConfig,
            onResult: (PurchaseResult) -> Unit,
            onClosed: () -> Unit
        ) {
            val fragment = SubscriptionFragment().apply {
                arguments = bundleOf(
                    KEY_LAUNCH_TYPE to subscriptionConfig.subscriptionLaunchType.launchType,
                    KEY_PRODUCT_ID to subscriptionConfig.productId
                )
                this.onResult = onResult
                this.onClosed = onClosed
            }
            // addToBackStack lets popBackStack in close and finish remove this screen;
            // commitAllowingStateLoss commits even after the host has saved its state.
            fragmentManager.beginTransaction()
                .add(containerId, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss()
        }
    }
}
