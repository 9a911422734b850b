/*
 * Turns a decoded horizontal-square group into a HomePageTemplateHorizontalSquare. Each JSON item
 * is kept only if the defaults support its deep link, and media uris it leaves out come from the
 * home page button defaults. One background color, chosen by theme, is given to every item.
 */
package com.elvalia.homepagelib.template.internal.mapper.horizontalsquare

import com.elvalia.homepagelib.R
import com.elvalia.homepagelib.template.HomePageTemplate.HomePageTemplateHorizontalSquare
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel.TemplateGroupItemJsonData.HorizontalSquareJsonData
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel.TemplateGroupItemJsonData.HorizontalSquareJsonData.HorizontalSquareItemJsonData
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateTheme
import com.elvalia.homepagelib.template.internal.mapper.horizontal.HorizontalItemsDefaults
import com.elvalia.homepagelib.template.internal.ui.common.animations.BeforeAfterAnimationType

/**
 * Square items share the horizontal items' defaults: media the JSON leaves out, and the deep links
 * they support.
 */
internal class HorizontalSquareItemsMapper(
    private val horizontalItemsDefaults: HorizontalItemsDefaults
) {

    /**
     * theme affects only the item background color.
     */
    suspend fun createHorizontalSquareItems(
        horizontalSquareJsonData: HorizontalSquareJsonData,
        theme: TemplateTheme
    ): HomePageTemplateHorizontalSquare {
        // Every item gets this one color.
        val itemBackgroundColor = when (theme) {
            // Uses the light color resource for the LIGHT theme.
            TemplateTheme.LIGHT -> R.color.hpt_horizontals_item_background_color_light
            // The when has no else branch, so a new TemplateTheme value will not compile until it
            // gets a branch here.
            TemplateTheme.DARK -> R.color.hpt_horizontals_item_background_color
        }

        // Unsupported deep links and unknown item kinds are dropped; the JSON order is kept.
        val items = horizontalSquareJsonData.items.mapNotNull {
            when (it) {
                is HorizontalSquareItemJsonData.StaticImage -> {
                    if (!horizontalItemsDefaults.isDeepLinkSupported(it.deeplink)) return@mapNotNull null
                    val defaultMediaUri = horizontalItemsDefaults.getStaticMediaUri(it.deeplink)
                    // Each uri in the JSON replaces its default on its own, so setting only
                    // mediaUri leaves the placeholder as the button icon.
                    HomePageTemplateHorizontalSquare.Item.StaticImage(
                        deepLink = it.deeplink,
                        itemBackgroundColor = itemBackgroundColor,
                        staticMediaUri = it.mediaUri ?: defaultMediaUri,
                        placeholderMediaUri = it.placeholderMediaUri ?: defaultMediaUri
                    )
                }

                is HorizontalSquareItemJsonData.AnimatedImage -> {
                    // Same check and fallback as static items.
                    if (!horizontalItemsDefaults.isDeepLinkSupported(it.deeplink)) return@mapNotNull null
                    // The fallback is the static button icon, so an animated item without mediaUri
                    // shows that still icon.
                    val defaultMediaUri = horizontalItemsDefaults.getStaticMediaUri(it.deeplink)
                    // Built the same way as the static item, except the uri goes into
                    // animatedMediaUri.
                    HomePageTemplateHorizontalSquare.Item.AnimatedImage(
                        deepLink = it.deeplink,
                        itemBackgroundColor = itemBackgroundColor,
                        animatedMediaUri = it.mediaUri ?: defaultMediaUri,
                        placeholderMediaUri = it.placeholderMediaUri ?: defaultMediaUri
                    )
                }

                is HorizontalSquareItemJsonData.BeforeAfterImage -> {
                    // In HomePageButtonDefaults this is the same check as isDeepLinkSupported.
                    if (!horizontalItemsDefaults.isDeeplinkSupportedForBeforeAfter(it.deeplink)) return@mapNotNull null
                    // The lookup gives the button's story icon as before, and its icon as both
                    // after and placeholder.
                    val lookupItem = horizontalItemsDefaults.getBeforeAfterLookupItem(it.deeplink)
                    // The placeholder always comes from the lookup, because this JSON item has no
                    // placeholder field. animationType is matched against each typeName, and a
                    // null or unmatched name falls back to FADE_IN_FADE_OUT.
                    HomePageTemplateHorizontalSquare.Item.BeforeAfterImage(
                        deepLink = it.deeplink,
                        itemBackgroundColor = itemBackgroundColor,
                        placeholderMediaUri = lookupItem.placeholder,
                        mediaUriBefore = it.mediaUriBefore ?: lookupItem.beforeUri,
                        mediaUriAfter = it.mediaUriAfter ?: lookupItem.afterUri,
                        animationType = BeforeAfterAnimationType.values().firstOrNull { type ->
                            type.typeName == it.animationType
                        } ?: BeforeAfterAnimationType.FADE_IN_FADE_OUT
                    )
                }

                // Unknown is an object, so it is matched by equality without `is`; it maps to null
                // and is dropped.
                HorizontalSquareItemJsonData.Unknown -> null
            }
        }

        // If every item was dropped, or the JSON had none, the group is still returned, with an
        // empty list.
        return HomePageTemplateHorizontalSquare(items = items)
    }
}
