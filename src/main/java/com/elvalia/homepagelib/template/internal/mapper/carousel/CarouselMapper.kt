/*
 * Turns an optional list of carousel JSON items into a carousel template group, keeping the input
 * order. Each item kind is first checked against CarouselDefaults, which decides whether its
 * deeplink is supported. Any media or placeholder URI missing from the JSON is filled in from the
 * defaults for that deeplink, and the title, subtitle and CTA texts always come from the defaults.
 * Colors, sizes and CTA backgrounds are fixed resource ids for each kind, except that cross-promo
 * text colors follow the theme. Items that are rejected or of an unknown kind are left out, and
 * the carousel height and indicator size are read from the app context's resources.
 */
package com.elvalia.homepagelib.template.internal.mapper.carousel

import android.content.Context
import com.elvalia.homepagelib.R
import com.elvalia.homepagelib.template.HomePageTemplate
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateTheme
import com.elvalia.homepagelib.template.internal.ui.common.animations.BeforeAfterAnimationType

/**
 * The context is used only to turn dimension resources into pixel sizes for the style; every
 * fallback for items goes through carouselDefaults.
 */
internal class CarouselMapper(
    private val appContext: Context,
    private val carouselDefaults: CarouselDefaults
) {

    /**
     * Returns null only when the list itself is null. An empty list, or one where every item is
     * rejected, still gives a carousel whose item list is empty.
     */
    suspend fun createCarousel(
        carouselJson: List<TemplateJsonDataModel.TemplateGroupItemJsonData.CarouselJsonData.CarouselItemJsonData>?,
        theme: TemplateTheme
    ): HomePageTemplate.HomePageTemplateGroup? {

        // This keeps an absent carousel apart from an empty one, which still gets a style and is
        // returned.
        if (carouselJson == null) {
            return null
        }

        // mapNotNull drops every branch that yields null, so each return@mapNotNull null skips a
        // single item and not the whole carousel.
        val carouselItems: List<HomePageTemplate.HomePageTemplateCarousel.Item> = carouselJson.mapNotNull {

            when (it) {

                is TemplateJsonDataModel.TemplateGroupItemJsonData.CarouselJsonData.CarouselItemJsonData.StaticImage -> {
                    // This check is inherited from HomePageButtonDefaults, since CarouselDefaults
                    // does not define it.
                    if (!carouselDefaults.isDeepLinkSupported(it.deeplink)) {
                        return@mapNotNull null
                    }

                    // If mediaUri is null, the deeplink's default static media is used. If
                    // placeholderUri is also null, the placeholder falls back to that same default
                    // URI.
                    HomePageTemplate.HomePageTemplateCarousel.Item.StaticMedia(
                        deeplink = it.deeplink,
                        staticImageUri = it.mediaUri ?: carouselDefaults.getStaticMediaUri(it.deeplink),
                        staticImageLowQualityPlaceholder = it.placeholderUri ?: carouselDefaults.getStaticMediaUri(
                            it.deeplink
                        ),
                        titleText = carouselDefaults.getTitleTextUri(it.deeplink),
                        titleTextColor = R.color.hpt_carousel_static_image_title_color,
                        titleTextSize = R.dimen.hpt_carousel_static_image_title_text_size,
                        subtitleText = carouselDefaults.getSubtitleTextUri(it.deeplink),
                        subtitleTextColor = R.color.hpt_carousel_static_image_subtitle_color,
                        subtitleTextSize = R.dimen.hpt_carousel_static_image_subtitle_text_size,
                        ctaText = carouselDefaults.getCtaTextUri(it.deeplink),
                        ctaTextColor = R.color.hpt_carousel_static_image_cta_text_color,
                        ctaTextSize = R.dimen.hpt_carousel_static_image_cta_text_size,
                        ctaBackgroundResId = R.drawable.hpt_carousel_static_image_cta_background
                    )
                }
                is TemplateJsonDataModel.TemplateGroupItemJsonData.CarouselJsonData.CarouselItemJsonData.AnimatedImage -> {
                    // Animated items use the same inherited deeplink check as static ones.
                    if (!carouselDefaults.isDeepLinkSupported(it.deeplink)) {
                        return@mapNotNull null
                    }

                    // Missing URIs fall back to the static media default, as for static items. For
                    // a cross-promo link, getTitleTextUri gives the cross-promo title, and for any
                    // other link it gives the button text.
                    HomePageTemplate.HomePageTemplateCarousel.Item.AnimatedMedia(
                        deeplink = it.deeplink,
                        animatedImageUri = it.mediaUri ?: carouselDefaults.getStaticMediaUri(it.deeplink),
                        animatedImageLowQualityPlaceholder = it.placeholderUri ?: carouselDefaults.getStaticMediaUri(
                            it.deeplink
                        ),
                        titleText = carouselDefaults.getTitleTextUri(it.deeplink),
                        titleTextColor = R.color.hpt_carousel_animated_image_title_color,
                        titleTextSize = R.dimen.hpt_carousel_animated_image_title_text_size,
                        subtitleText = carouselDefaults.getSubtitleTextUri(it.deeplink),
                        subtitleTextColor = R.color.hpt_carousel_animated_image_subtitle_color,
                        subtitleTextSize = R.dimen.hpt_carousel_animated_image_subtitle_text_size,
                        ctaText = carouselDefaults.getCtaTextUri(it.deeplink),
                        ctaTextColor = R.color.hpt_carousel_animated_image_cta_text_color,
                        ctaTextSize = R.dimen.hpt_carousel_animated_image_cta_text_size,
                        ctaBackgroundResId = R.drawable.hpt_carousel_animated_image_cta_background
                    )
                }

                is TemplateJsonDataModel.TemplateGroupItemJsonData.CarouselJsonData.CarouselItemJsonData.BeforeAfterImage -> {

                    // The lookup runs before the support check, so it runs for every deeplink.
                    // Each URI is resolved on its own, so a JSON before URI can be paired with an
                    // after URI from the lookup.
                    val beforeAfterLookupItem = carouselDefaults.getBeforeAfterLookupItem(it.deeplink)

                    // The Elvis operator replaces only null, so an empty string from the JSON is
                    // kept rather than taken from the lookup.
                    val beforeUri = it.mediaUriBefore ?: beforeAfterLookupItem.beforeUri
                    val afterUri = it.mediaUriAfter ?: beforeAfterLookupItem.afterUri
                    val placeholderMediaUri = it.placeholderMediaUri ?: beforeAfterLookupItem.placeholder

                    // The item is dropped if its deeplink is not supported for before/after, or if
                    // any of the three resolved URIs is empty. For example, mediaUriAfter set to
                    // "" drops the item even when the lookup has an after URI.
                    if (!carouselDefaults.isDeeplinkSupportedForBeforeAfter(it.deeplink)
                        || beforeUri.isEmpty()
                        || afterUri.isEmpty()
                        || placeholderMediaUri.isEmpty()
                    ) {
                        return@mapNotNull null
                    }

                    // Unknown animation type names fall back to fade in / fade out
                    val animationType = BeforeAfterAnimationType.values()
                        .firstOrNull { type -> type.typeName == it.animationType }
                        ?: BeforeAfterAnimationType.FADE_IN_FADE_OUT

                    // Before/after items reuse the animated-image colors, sizes and CTA
                    // background, and ignore the theme.
                    HomePageTemplate.HomePageTemplateCarousel.Item.BeforeAfterMedia(
                        deeplink = it.deeplink,
                        beforeImageUri = beforeUri,
                        placeholderUri = placeholderMediaUri,
                        afterImageUri = afterUri,
                        animationType = animationType,
                        titleText = carouselDefaults.getTitleTextUri(it.deeplink),
                        subtitleText = carouselDefaults.getSubtitleTextUri(it.deeplink),
                        ctaText = carouselDefaults.getCtaTextUri(it.deeplink),
                        titleTextColor = R.color.hpt_carousel_animated_image_title_color,
                        titleTextSize = R.dimen.hpt_carousel_animated_image_title_text_size,
                        subtitleTextColor = R.color.hpt_carousel_animated_image_subtitle_color,
                        subtitleTextSize = R.dimen.hpt_carousel_animated_image_subtitle_text_size,
                        ctaTextColor = R.color.hpt_carousel_animated_image_cta_text_color,
                        ctaTextSize = R.dimen.hpt_carousel_animated_image_cta_text_size,
                        animationCtaButtonBackground = R.drawable.hpt_carousel_animated_image_cta_background
                    )
                }

                is TemplateJsonDataModel.TemplateGroupItemJsonData.CarouselJsonData.CarouselItemJsonData.CrossPromo -> {

                    // The check is a prefix match with startsWith, so any link that begins with
                    // the cross-promo URL is accepted, whatever query follows it.
                    if (!carouselDefaults.isDeepLinkSupportedForCrossPromo(it.deeplink)) {
                        return@mapNotNull null
                    }

                    // Once the check has passed, getTitleTextUri always gives the cross-promo
                    // title. The CTA text is the cross-promo one, and the text colors come from
                    // the theme helpers below. Sizes and the CTA background are shared with
                    // animated items.
                    HomePageTemplate.HomePageTemplateCarousel.Item.CrossPromo(
                        deeplink = it.deeplink,
                        crossPromoUri = it.mediaUri ?: carouselDefaults.getCrossPromoMediaUri(it.deeplink),
                        placeholderUri = it.placeholderUri ?: carouselDefaults.getCrossPromoPlaceholderMediaUri(
                            it.deeplink
                        ),
                        titleText = carouselDefaults.getTitleTextUri(it.deeplink),
                        subtitleText = carouselDefaults.getSubtitleTextUri(it.deeplink),
                        ctaText = carouselDefaults.getCrossPromoCtaTextUri(it.deeplink),
                        titleTextColor = getTitleTextColor(theme),
                        titleTextSize = R.dimen.hpt_carousel_animated_image_title_text_size,
                        subtitleTextColor = getSubtitleTextColor(theme),
                        subtitleTextSize = R.dimen.hpt_carousel_animated_image_subtitle_text_size,
                        ctaTextColor = getCtaTextColor(theme),
                        ctaTextSize = R.dimen.hpt_carousel_animated_image_cta_text_size,
                        ctaBackgroundResId = R.drawable.hpt_carousel_animated_image_cta_background
                    )
                }

                else -> null
            }
        }

        // getDimensionPixelSize converts each dimension to whole pixels for the current display,
        // so the style carries pixels and not resource ids.
        return HomePageTemplate.HomePageTemplateCarousel(
            items = carouselItems,
            style = HomePageTemplate.HomePageTemplateCarousel.Style(
                carouselHeight = appContext.resources.getDimensionPixelSize(R.dimen.hpt_carousel_height),
                indicatorSize = appContext.resources.getDimensionPixelSize(R.dimen.hpt_carousel_indicator_size)
            )
        )
    }

    /**
     * LIGHT picks the _light variant of the color, and DARK uses the plain animated-image color.
     * Because this when is an expression over the enum, adding a new TemplateTheme value will not
     * compile until a branch is added here and in the two helpers below.
     */
    private fun getTitleTextColor(theme: TemplateTheme): Int {
        return when (theme) {
            TemplateTheme.LIGHT -> R.color.hpt_carousel_animated_image_title_color_light
            TemplateTheme.DARK -> R.color.hpt_carousel_animated_image_title_color
        }
    }

    /**
     * Follows the same LIGHT and DARK split as the title color, here for the subtitle.
     */
    private fun getSubtitleTextColor(theme: TemplateTheme): Int {
        return when (theme) {
            TemplateTheme.LIGHT -> R.color.hpt_carousel_animated_image_subtitle_color_light
            TemplateTheme.DARK -> R.color.hpt_carousel_animated_image_subtitle_color
        }
    }

    /**
     * Follows the same split for the CTA text color. The CTA background stays the same whatever
     * the theme.
     */
    private fun getCtaTextColor(theme: TemplateTheme): Int {
        return when (theme) {
            TemplateTheme.LIGHT -> R.color.hpt_carousel_animated_image_cta_text_color_light
            TemplateTheme.DARK -> R.color.hpt_carousel_animated_image_cta_text_color
        }
    }
}
