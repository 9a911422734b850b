/*
 * Converts one features group from the template JSON into the HomePageTemplateFeature the view
 * shows, made of a title and a list of items. Each JSON item is matched on its subtype and given
 * an optional badge. It is kept only if FeaturesDefaults reports its deeplink supported. Missing
 * media URIs are filled in from FeaturesDefaults by deeplink. The title uses the JSON deeplink and
 * text when present, otherwise "none" and the default title text, and takes its color from the
 * theme.
 */
package com.elvalia.homepagelib.template.internal.mapper.features

import com.elvalia.homepagelib.R
import com.elvalia.homepagelib.template.HomePageTemplate
import com.elvalia.homepagelib.template.HomePageTemplate.HomePageTemplateFeature.Badge
import com.elvalia.homepagelib.template.HomePageTemplate.HomePageTemplateFeature.Item
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel.TemplateGroupItemJsonData.FeaturesJsonData
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel.TemplateGroupItemJsonData.FeaturesJsonData.FeaturesItemJsonData
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateTheme
import com.elvalia.homepagelib.template.internal.mapper.model.BeforeAfterLookupItem
import com.elvalia.homepagelib.template.internal.ui.common.animations.BeforeAfterAnimationType

/**
 * Mapper class for how the view will show the [TemplateJsonDataModel.TemplateGroupItemJsonData.FeaturesJsonData].
 */
internal class FeaturesMapper(private val featuresDefaults: FeaturesDefaults) {

    /**
     * Map the [FeaturesJsonData] to [HomePageTemplate.HomePageTemplateFeature]
     * for how the view will show it.
     */
    suspend fun createFeatures(
        featuresJsonData: FeaturesJsonData,
        theme: TemplateTheme
    ): HomePageTemplate.HomePageTemplateGroup {
        // Map each json item to a feature item; items with unsupported deeplinks are dropped.
        val items = featuresJsonData.items.mapNotNull {
            // Subtypes other than the three handled here fall to the else branch and become null,
            // as do items with an unsupported deeplink. mapNotNull drops those and keeps the rest
            // in JSON order.
            when (it) {
                is FeaturesItemJsonData.AnimatedImage -> {
                    // hasBadge is nullable, so null and false both give no badge. Only an explicit
                    // true creates the NEW badge, which is identical for all three item kinds.
                    val badge: Badge? = if (it.hasBadge == true) {
                        Badge(
                            textRes = R.string.hpt_features_badge_new,
                            textColorRes = R.color.hpt_features_badge_text_color,
                            backgroundDrawableRes = R.drawable.hpt_features_badge_background
                        )
                    } else {
                        null
                    }

                    // Only items whose deeplink FeaturesDefaults accepts are kept; otherwise this
                    // branch yields null and the item is left out of the list.
                    if (featuresDefaults.isDeepLinkSupported(it.deeplink)) {
                        Item.AnimatedImage(
                            deeplink = it.deeplink,
                            titleTextUri = featuresDefaults.getTextUri(it.deeplink),
                            badge = badge,
                            animatedImageMediaUri = if (it.mediaUri == null) {
                                // A missing animated URI falls back to the deeplink's static
                                // media, so the animated slot can hold a still image. For example,
                                // mediaUri null with placeholderMediaUri set gives animated =
                                // getStaticMediaUri(deeplink) and static = the placeholder.
                                featuresDefaults.getStaticMediaUri(it.deeplink)
                            } else it.mediaUri,
                            staticImageMediaUri = if (it.placeholderMediaUri == null) {
                                // The still image comes from placeholderMediaUri with the same
                                // static fallback, so when both JSON URIs are null both slots hold
                                // the same URI.
                                featuresDefaults.getStaticMediaUri(it.deeplink)
                            } else it.placeholderMediaUri,
                        )
                    } else null
                }
                is FeaturesItemJsonData.StaticImage -> {
                    val badge: Badge? = if (it.hasBadge == true) {
                        Badge(
                            textRes = R.string.hpt_features_badge_new,
                            textColorRes = R.color.hpt_features_badge_text_color,
                            backgroundDrawableRes = R.drawable.hpt_features_badge_background
                        )
                    } else {
                        null
                    }

                    if (featuresDefaults.isDeepLinkSupported(it.deeplink)) {
                        Item.StaticImage(
                            deeplink = it.deeplink,
                            titleTextUri = featuresDefaults.getTextUri(it.deeplink),
                            badge = badge,
                            staticImageMediaUri = if (it.mediaUri == null) {
                                featuresDefaults.getStaticMediaUri(it.deeplink)
                            } else it.mediaUri,
                            priorityStaticImageMediaUri = if (it.placeholderMediaUri == null) {
                                // The priority image follows placeholderMediaUri with the same
                                // fallback as staticImageMediaUri, so the two slots share one
                                // default URI when the JSON gives neither.
                                featuresDefaults.getStaticMediaUri(it.deeplink)
                            } else it.placeholderMediaUri
                        )
                    } else null
                }
                is FeaturesItemJsonData.BeforeAfterImage -> {
                    val badge: Badge? = if (it.hasBadge == true) {
                        Badge(
                            textRes = R.string.hpt_features_badge_new,
                            textColorRes = R.color.hpt_features_badge_text_color,
                            backgroundDrawableRes = R.drawable.hpt_features_badge_background
                        )
                    } else {
                        null
                    }
                    // The lookup runs before the support check below, so it is called for every
                    // before/after item, including ones that are then dropped.
                    val beforeAfterLookupItem: BeforeAfterLookupItem = featuresDefaults.getBeforeAfterLookupItem(it.deeplink)
                    // Each side is chosen separately, JSON first and lookup otherwise. For
                    // example, a JSON before URI with no after URI yields the JSON before image
                    // and the looked-up after image.
                    val beforeUri = if (it.mediaUriBefore == null) {
                        beforeAfterLookupItem.beforeUri
                    } else it.mediaUriBefore
                    val afterUri = if (it.mediaUriAfter == null) {
                        beforeAfterLookupItem.afterUri
                    } else it.mediaUriAfter
                    // The placeholder is always taken from the lookup, never from the JSON item.
                    val placeholderUri = beforeAfterLookupItem.placeholder
                    // Before/after items use their own gate, isDeeplinkSupportedForBeforeAfter,
                    // not the isDeepLinkSupported check used for the other two kinds.
                    if (featuresDefaults.isDeeplinkSupportedForBeforeAfter(it.deeplink)) {
                        // The animation type is found by comparing each typeName with the JSON
                        // animationType; a null or unmatched value falls back to FADE_IN_FADE_OUT.
                        Item.BeforeAfterImage(
                            deeplink = it.deeplink,
                            titleTextUri = featuresDefaults.getTextUri(it.deeplink),
                            badge = badge,
                            placeholderUri = placeholderUri,
                            beforeUri = beforeUri,
                            afterUri = afterUri,
                            type = BeforeAfterAnimationType.values().find { type ->
                                type.typeName == it.animationType
                            } ?: BeforeAfterAnimationType.FADE_IN_FADE_OUT
                        )
                    } else null
                }
                else -> null
            }
        }
        // return the features
        return HomePageTemplate.HomePageTemplateFeature(
            title = HomePageTemplate.HomePageTemplateTitle(
                deepLink = featuresJsonData.title?.deeplink ?: "none",
                textUri = featuresJsonData.title?.textUri ?: featuresDefaults.getTitleTextUri(),
                textColor = getTitleTextColor(theme),
                textSize = R.dimen.hpt_features_title_text_size
            ),
            items = items,
        )
    }

    /**
     * Returns features title text color by theme.
     */
    private fun getTitleTextColor(theme: TemplateTheme): Int {
        // Like the container color, this is exhaustive over TemplateTheme, so each theme maps to
        // exactly one title color resource.
        return when (theme) {
            TemplateTheme.LIGHT -> {
                R.color.hpt_features_title_text_color_light
            }
            TemplateTheme.DARK -> {
                R.color.hpt_features_title_text_color
            }
        }
    }

}
