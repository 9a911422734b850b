/*
 * Converts the optional horizontal-row JSON and a theme into a HomePageTemplateHorizontal. Each
 * JSON item is mapped by its subtype, items that map to null are dropped, and a title and a pixel
 * height are added. HorizontalItemsDefaults is consulted throughout: for whether a deeplink is
 * supported, for the item's text URI, for fallback media URIs and for before/after lookups. The
 * theme only selects color resource IDs through the private when-helpers, and appContext is used
 * only to resolve the row height in pixels.
 */
package com.elvalia.homepagelib.template.internal.mapper.horizontal

import android.content.Context
import com.elvalia.homepagelib.R
import com.elvalia.homepagelib.template.HomePageTemplate.HomePageTemplateHorizontal
import com.elvalia.homepagelib.template.HomePageTemplate.HomePageTemplateTitle
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel.TemplateGroupItemJsonData
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateTheme
import com.elvalia.homepagelib.template.internal.ui.common.animations.BeforeAfterAnimationType

class HorizontalItemsMapper(
    private val appContext: Context,
    private val horizontalItemsDefaults: HorizontalItemsDefaults
) {

    /**
     * Builds the items first, then the themed title, then the style with the pixel height. The
     * item list may be empty if every item is unsupported or of an unhandled subtype.
     */
    suspend fun createHorizontalItems(
        horizontalJsonData: TemplateGroupItemJsonData.HorizontalJsonData?,
        theme: TemplateTheme
    ): HomePageTemplateHorizontal? {

        // Missing JSON means no horizontal row at all.
        horizontalJsonData ?: return null

        // mapNotNull keeps the JSON order and drops any item that createHorizontalItem rejects.
        // For example, three items where one has an unsupported deeplink give a two-item row.
        val horizontalItems = horizontalJsonData.items.mapNotNull {
            createHorizontalItem(it, theme)
        }

        val titleTextColor = getTitleTextColor(theme)
        // Each title field falls back on its own. A missing title object or a missing textUri uses
        // the default URI, and a missing deeplink becomes "none".
        val homePageTemplateTitle = HomePageTemplateTitle(
            deepLink = horizontalJsonData.title?.deeplink ?: "none",
            textUri = horizontalJsonData.title?.textUri ?: horizontalItemsDefaults.getTitleTextUri(),
            textColor = titleTextColor,
            textSize = R.dimen.hpt_horizontals_title_text_size
        )

        // The height dimension is resolved to whole pixels here, so the style holds a pixel size
        // rather than a resource ID.
        return HomePageTemplateHorizontal(
            homePageTemplateTitle = homePageTemplateTitle,
            horizontalItems = horizontalItems,
            homePageTemplateStyle = HomePageTemplateHorizontal.Style(appContext.resources.getDimensionPixelSize(R.dimen.hpt_horizontals_height))
        )
    }

    /**
     * Returns null for unsupported deeplinks and for any item subtype not matched below. The three
     * handled subtypes share the same badge and theme-color logic.
     */
    private fun createHorizontalItem(
        horizontalItemJsonData: TemplateGroupItemJsonData.HorizontalJsonData.HorizontalItemJsonData,
        theme: TemplateTheme
    ): HomePageTemplateHorizontal.Item? = when (horizontalItemJsonData) {

        is TemplateGroupItemJsonData.HorizontalJsonData.HorizontalItemJsonData.StaticImage -> {
            // hasBadge is nullable, so only an explicit true adds the "new" badge; null or false
            // gives none.
            val badge = if (horizontalItemJsonData.hasBadge == true) {
                HomePageTemplateHorizontal.Badge(
                    textResourceId = R.string.hpt_horizontals_badge_new,
                    textColor = R.color.hpt_horizontals_badge_text_color,
                    backgroundResourceId = R.drawable.hpt_horizontals_badge_background
                )
            } else null

            // Static images are gated by isDeepLinkSupported, and so are animated images below.
            // Before/after images use a separate check.
            val isSupported = horizontalItemsDefaults.isDeepLinkSupported(horizontalItemJsonData.deeplink)
            if (isSupported) {
                // When absent from the JSON, the static URI and the placeholder URI both fall back
                // to the same getStaticMediaUri default.
                HomePageTemplateHorizontal.Item.StaticImage(
                    deepLink = horizontalItemJsonData.deeplink,
                    textUri = horizontalItemsDefaults.getTextUri(horizontalItemJsonData.deeplink),
                    badge = badge,
                    itemBackgroundColor = getItemBackgroundColor(theme),
                    textBackgroundColor = getTextBackgroundColor(theme),
                    textColor = getTextColor(theme),
                    staticMediaUri = horizontalItemJsonData.mediaUri ?: horizontalItemsDefaults.getStaticMediaUri(horizontalItemJsonData.deeplink),
                    placeholderMediaUri = horizontalItemJsonData.placeholderMediaUri ?: horizontalItemsDefaults.getStaticMediaUri(horizontalItemJsonData.deeplink)
                )
            } else null
        }

        is TemplateGroupItemJsonData.HorizontalJsonData.HorizontalItemJsonData.AnimatedImage -> {
            val badge = if (horizontalItemJsonData.hasBadge == true) {
                HomePageTemplateHorizontal.Badge(
                    textResourceId = R.string.hpt_horizontals_badge_new,
                    textColor = R.color.hpt_horizontals_badge_text_color,
                    backgroundResourceId = R.drawable.hpt_horizontals_badge_background
                )
            } else null

            val isSupported = horizontalItemsDefaults.isDeepLinkSupported(horizontalItemJsonData.deeplink)
            if (isSupported) {
                // Built the same way as StaticImage, including the getStaticMediaUri fallback for
                // both URIs.
                HomePageTemplateHorizontal.Item.AnimatedImage(
                    deepLink = horizontalItemJsonData.deeplink,
                    textUri = horizontalItemsDefaults.getTextUri(horizontalItemJsonData.deeplink),
                    badge = badge,
                    itemBackgroundColor = getItemBackgroundColor(theme),
                    textBackgroundColor = getTextBackgroundColor(theme),
                    textColor = getTextColor(theme),
                    staticMediaUri = horizontalItemJsonData.mediaUri ?: horizontalItemsDefaults.getStaticMediaUri(horizontalItemJsonData.deeplink),
                    placeholderMediaUri = horizontalItemJsonData.placeholderMediaUri ?: horizontalItemsDefaults.getStaticMediaUri(horizontalItemJsonData.deeplink)
                )
            } else null
        }

        is TemplateGroupItemJsonData.HorizontalJsonData.HorizontalItemJsonData.BeforeAfterImage -> {
            val badge = if (horizontalItemJsonData.hasBadge == true) {
                HomePageTemplateHorizontal.Badge(
                    textResourceId = R.string.hpt_horizontals_badge_new,
                    textColor = R.color.hpt_horizontals_badge_text_color,
                    backgroundResourceId = R.drawable.hpt_horizontals_badge_background
                )
            } else null

            // The lookup runs before the support check, so it is called for every before/after
            // item, including ones rejected below.
            val beforeAfterLookupItem = horizontalItemsDefaults.getBeforeAfterLookupItem(horizontalItemJsonData.deeplink)

            // JSON before and after URIs override the lookup values one by one, but the
            // placeholder always comes from the lookup.
            val beforeMediaUri = horizontalItemJsonData.mediaUriBefore ?: beforeAfterLookupItem.beforeUri
            val afterMediaUri = horizontalItemJsonData.mediaUriAfter ?: beforeAfterLookupItem.afterUri
            val placeholderUri = beforeAfterLookupItem.placeholder

            val isSupported = horizontalItemsDefaults.isDeeplinkSupportedForBeforeAfter(horizontalItemJsonData.deeplink)
            if (isSupported) {
                // animationType is found by matching typeName against the JSON string. An unknown
                // or missing name falls back to FADE_IN_FADE_OUT.
                HomePageTemplateHorizontal.Item.BeforeAfterImage(
                    deepLink = horizontalItemJsonData.deeplink,
                    textUri = horizontalItemsDefaults.getTextUri(horizontalItemJsonData.deeplink),
                    badge = badge,
                    itemBackgroundColor = getItemBackgroundColor(theme),
                    textBackgroundColor = getTextBackgroundColor(theme),
                    textColor = getTextColor(theme),
                    placeholderMediaUri = placeholderUri,
                    mediaUriBefore = beforeMediaUri,
                    mediaUriAfter = afterMediaUri,
                    animationType = BeforeAfterAnimationType.values().firstOrNull { animationType ->
                        animationType.typeName == horizontalItemJsonData.animationType
                    } ?: BeforeAfterAnimationType.FADE_IN_FADE_OUT
                )
            } else null
        }

        else -> null
    }

    private fun getTitleTextColor(theme: TemplateTheme) = when (theme) {
        TemplateTheme.LIGHT -> R.color.hpt_horizontals_title_text_color_light
        TemplateTheme.DARK -> R.color.hpt_horizontals_title_text_color
    }

    private fun getItemBackgroundColor(theme: TemplateTheme) = when (theme) {
        TemplateTheme.LIGHT -> R.color.hpt_horizontals_item_background_color_light
        TemplateTheme.DARK -> R.color.hpt_horizontals_item_background_color
    }

    private fun getTextBackgroundColor(theme: TemplateTheme) = when (theme) {
        TemplateTheme.LIGHT -> R.color.hpt_horizontals_title_background_color_light
        TemplateTheme.DARK -> R.color.hpt_horizontals_title_background_color
    }

    /**
     * Returns the same resources as getTitleTextColor, so the item labels and the row title share
     * a color in each theme.
     */
    private fun getTextColor(theme: TemplateTheme) = when (theme) {
        TemplateTheme.LIGHT -> R.color.hpt_horizontals_title_text_color_light
        TemplateTheme.DARK -> R.color.hpt_horizontals_title_text_color
    }
}
