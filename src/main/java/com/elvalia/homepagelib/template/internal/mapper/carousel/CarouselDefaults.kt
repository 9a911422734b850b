package com.elvalia.homepagelib.template.internal.mapper.carousel

import android.content.Context
import com.elvalia.homepagelib.remoteconfig.model.HomePageButtonType
import com.elvalia.homepagelib.template.internal.mapper.common.HomePageButtonDefaults

/**
 * Private to this file, so only code in CarouselDefaults.kt can read it.
 */
private const val CROSS_PROMO_URL = "https://carousel.example/cross_promo"

/**
 * Carousel items open a home page button, or another app through a cross-promo link
 * ([CROSS_PROMO_URL] with its query), which takes the cross-promo button's title and icon.
 */
class CarouselDefaults(appContext: Context) : HomePageButtonDefaults(appContext) {

    fun isDeepLinkSupportedForCrossPromo(deeplink: String) = deeplink.startsWith(CROSS_PROMO_URL)

    fun getTitleTextUri(deeplink: String): String =
        if (isDeepLinkSupportedForCrossPromo(deeplink)) {
            resourceUri(HomePageButtonType.CrossPromo.title)
        } else {
            getTextUri(deeplink)
        }

    fun getSubtitleTextUri(deeplink: String) = "res://hpt_carousel_subtitle"

    fun getCtaTextUri(deeplink: String) = "res://hpt_carousel_cta"

    fun getCrossPromoMediaUri(deeplink: String) = resourceUri(HomePageButtonType.CrossPromo.icon)

    fun getCrossPromoPlaceholderMediaUri(deeplink: String) = resourceUri(HomePageButtonType.CrossPromo.icon)

    fun getCrossPromoCtaTextUri(deeplink: String) = "res://hpt_carousel_cross_promo_cta"
}
