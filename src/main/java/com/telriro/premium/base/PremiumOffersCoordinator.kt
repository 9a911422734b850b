/*
 * Turns loaded billing offers into the paywall's UI state and chooses which SKUs to fetch.
 * getSkuListToFetch and createUiState agree on positions: the first offer is the main one, and in
 * one-time-offer mode the second supplies the crossed-out price. Legal links come from the shared
 * configuration.
 */
package com.telriro.premium.base

import android.content.Context
import androidx.annotation.StringRes
import com.telriro.premiumhelper.BuildConfig
import com.telriro.premiumhelper.R
import com.telriro.premiumhelper.billing.Offer
import com.telriro.premiumhelper.configuration.Configuration
import com.telriro.premiumhelper.util.PriceFormatter
import com.telriro.premiumhelper.util.SubscriptionUtils

class PremiumOffersCoordinator(
    private val context: Context,
    private val priceFormatter: PriceFormatter,
    private val configuration: Configuration,
) {

    fun createUiState(
        offers: List<Offer>,
        isOneTimeOfferAvailable: Boolean,
        isStartLikePro: Boolean
    ): PhPremiumUiSuccess {
        // An empty list throws instead of producing a state with no main price.
        val mainOffer = offers.firstOrNull()
            ?: throw RuntimeException("Main Offer details not found")
        // The start-like-pro screen never uses the one-time offer, even when it is available.
        val useOneTimeOffer = isOneTimeOfferAvailable && !isStartLikePro
        val ctaTextRes = if (useOneTimeOffer) {
            R.string.ph_get_special_price
        } else {
            buildCtaButtonText(mainOffer)
        }

        // One-time mode shows the store's one-time purchase price as is; otherwise the formatter
        // builds a long string. Failure offers give no price.
        val mainPrice = when {
            useOneTimeOffer -> when (mainOffer) {
                is Offer.Real -> mainOffer.productDetails.oneTimePurchaseOfferDetails?.formattedPrice
                is Offer.Debug -> mainOffer.price
                is Offer.Failure -> null
            }
            else -> priceFormatter.formatOfferPrice(
                mainOffer,
                PriceFormatter.PriceFormat.LONG
            )
        }

        val strikethroughPrice = if (useOneTimeOffer) {
            // Missing when only one product came back, which leaves the strikethrough empty.
            val strikeThroughOffer = offers.getOrNull(1)
            when (strikeThroughOffer) {
                is Offer.Real -> strikeThroughOffer.productDetails.oneTimePurchaseOfferDetails?.formattedPrice
                is Offer.Debug -> strikeThroughOffer.price
                is Offer.Failure, null -> null
            }
        } else {
            null
        }

        return PhPremiumUiSuccess(
            isOneTimeOfferAvailable = isOneTimeOfferAvailable,
            isStartLikePro = isStartLikePro,
            ctaButtonTextRes = ctaTextRes,
            mainPrice = mainPrice,
            strikeThroughPrice = strikethroughPrice,
            termsOfServiceUrl = configuration.get(BuildConfig.PH_TERMS_URL),
            privacyPolicyUrl = configuration.get(BuildConfig.PH_PRIVACY_URL)
        )
    }

    fun getSkuListToFetch(
        isOneTimeOfferAvailable: Boolean,
        isStartLikeAPro: Boolean
    ): List<String> {
        // Index 0 becomes the main offer and index 1 the strikethrough offer; outside one-time
        // mode listOfNotNull drops the null slot, leaving just the main SKU. Each entry is
        // resolved through configuration.get.
        val skuList = listOfNotNull(
            if (isOneTimeOfferAvailable && !isStartLikeAPro) {
                BuildConfig.PH_ONETIME_OFFER_SKU
            } else {
                BuildConfig.PH_MAIN_SKU
            },
            if (isOneTimeOfferAvailable && !isStartLikeAPro) {
                BuildConfig.PH_ONETIME_OFFER_STRIKETHROUGH_SKU
            } else {
                null
            }
        ).map(configuration::get)

        return skuList
    }

    @StringRes
    fun buildCtaButtonText(offer: Offer): Int {
        // Failure offers have no SKU, so they get the generic trial label.
        val sku = when (offer) {
            is Offer.Real -> offer.productDetails.productId
            is Offer.Debug -> offer.sku
            is Offer.Failure -> return R.string.ph_start_trial_cta
        }
        val freeTrialPeriod = SubscriptionUtils.getFreeTrialPeriod(sku)
        if (freeTrialPeriod == SubscriptionUtils.FreeTrialPeriod.NONE) {
            return R.string.ph_start_premium_cta
        }
        val ctaTrialText = context.getString(R.string.start_like_pro_text_trial)
        // A non-blank app-provided trial text overrides the trial-length labels, but only for SKUs
        // with a trial.
        if (ctaTrialText.isNotBlank()) return R.string.start_like_pro_text_trial

        // With this flag off the plain trial label is used; otherwise the label names 3, 7 or 30
        // days.
        if (!configuration.get(BuildConfig.PH_SHOW_TRIAL_ON_CTA)) {
            return R.string.ph_start_trial_cta
        }
        return when (freeTrialPeriod) {
            SubscriptionUtils.FreeTrialPeriod.NONE -> R.string.ph_start_premium_cta
            SubscriptionUtils.FreeTrialPeriod.THREE_DAYS -> R.string.ph_start_3_day_trial_cta
            SubscriptionUtils.FreeTrialPeriod.SEVEN_DAYS -> R.string.ph_start_7_day_trial_cta
            SubscriptionUtils.FreeTrialPeriod.THIRTY_DAYS -> R.string.ph_start_30_day_trial_cta
        }
    }
}
