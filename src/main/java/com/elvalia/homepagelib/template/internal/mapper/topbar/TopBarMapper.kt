/*
 * Builds the template's top bar from its JSON, or no bar when the JSON has none. The text uri and
 * the optional icon, secondary icon and badge come from the JSON, and both icons are built by the
 * same private helper. Colors follow the theme, with LIGHT using the _light-suffixed resources and
 * DARK the unsuffixed ones. Sizes and badge visuals are fixed resources.
 */
package com.elvalia.homepagelib.template.internal.mapper.topbar

import com.elvalia.homepagelib.R
import com.elvalia.homepagelib.template.HomePageTemplate.HomePageTemplateTopBar
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel.TopBarJsonData
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateTheme

internal class TopBarMapper {

    /**
     * No JSON data means no top bar. Without a text the bar shows the app's name.
     */
    suspend fun createTopBar(topBarJsonData: TopBarJsonData?, theme: TemplateTheme): HomePageTemplateTopBar? {
        // The early return lets every later step read the JSON data without null checks.
        topBarJsonData ?: return null

        // The icon, secondary icon and badge are each null when their JSON field is missing, so a
        // bar can have any mix of them.
        return HomePageTemplateTopBar(
            textUri = topBarJsonData.textUri ?: DEFAULT_TEXT_URI,
            textColor = when (theme) {
                TemplateTheme.LIGHT -> R.color.hpt_top_bar_text_color_light
                TemplateTheme.DARK -> R.color.hpt_top_bar_text_color
            },
            textSize = R.dimen.hpt_top_bar_text_size,
            icon = topBarJsonData.icon?.let { createIcon(it, theme) },
            secondaryIcon = topBarJsonData.secondaryIcon?.let { createIcon(it, theme) },
            badge = topBarJsonData.badge?.let {
                // Only the badge's deep link comes from the JSON; its text, icon and colors are
                // the same for every template and theme.
                HomePageTemplateTopBar.Badge(
                    deeplink = it.deeplink,
                    textRes = R.string.hpt_top_bar_badge_text,
                    icon = R.drawable.hpt_top_bar_badge_icon,
                    textColor = R.color.hpt_top_bar_badge_text_color,
                    textBackground = R.drawable.hpt_top_bar_badge_background
                )
            },
            backgroundColor = when (theme) {
                // The bar's background uses the container color resources rather than
                // top-bar-specific ones.
                TemplateTheme.LIGHT -> R.color.hpt_container_color_light
                TemplateTheme.DARK -> R.color.hpt_container_color
            }
        )
    }

    /**
     * Both icons share this helper, so their tint always equals the bar's text color for the
     * theme. For LIGHT, for example, the text and both icons use hpt_top_bar_text_color_light.
     */
    private fun createIcon(iconJsonData: TopBarJsonData.IconJsonData, theme: TemplateTheme) =
        HomePageTemplateTopBar.Icon(
            deeplink = iconJsonData.deeplink,
            mediaUri = iconJsonData.mediaUri,
            iconTint = when (theme) {
                TemplateTheme.LIGHT -> R.color.hpt_top_bar_text_color_light
                TemplateTheme.DARK -> R.color.hpt_top_bar_text_color
            }
        )

    private companion object {
        const val DEFAULT_TEXT_URI = "res://app_name"
    }
}
