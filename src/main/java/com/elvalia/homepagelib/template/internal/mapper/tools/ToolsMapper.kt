/*
 * Builds the tools group of the template home page from its JSON items. Each item must pass two
 * checks: its deep link must match a known home page button, and the deep link SDK must support
 * it. Only items that pass both become tools. Their titles and icons come from the matching button
 * type, not from the JSON, and their colors follow the theme. The result wraps the kept items in
 * JSON order and may be empty.
 */
package com.elvalia.homepagelib.template.internal.mapper.tools

import com.elvalia.homepagelib.R
import com.elvalia.homepagelib.remoteconfig.model.HomePageButtonType
import com.elvalia.homepagelib.template.HomePageTemplate.HomePageTemplateTools
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel.TemplateGroupItemJsonData.ToolsJsonData.ToolsItemJsonData
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateTheme
import com.elvalia.homepagelib.template.internal.mapper.common.DeeplinkSDKSupportCheck

internal class ToolsMapper {

    /**
     * Each tool is one of the app's home page buttons, with the button's title and icon. Items
     * whose deep link opens no button are dropped; the JSON order is kept.
     */
    suspend fun createTools(toolsJson: List<ToolsItemJsonData>, theme: TemplateTheme): HomePageTemplateTools {
        // mapNotNull filters and maps in one pass, so a dropped item leaves no gap. For example,
        // items A, B and C where B's deep link matches no button give [A, C].
        val items = toolsJson.mapNotNull { item ->
            val buttonType = HomePageButtonType.getTypeWithDeeplinkUrl(item.deeplink)
            // Matching a button type alone is not enough: the deep link must also pass the SDK
            // check, or the item is dropped.
            if (buttonType == null || !DeeplinkSDKSupportCheck.isDeepLinkSupportedBySDK(item.deeplink)) {
                // Returning null from the lambda drops only this item, not the whole mapping.
                return@mapNotNull null
            }

            HomePageTemplateTools.Item(
                deepLink = item.deeplink,
                textRes = buttonType.title,
                iconRes = buttonType.icon,
                backgroundColor = when (theme) {
                    // The background, icon tint and text color each pick the _light-suffixed
                    // resource for LIGHT and the unsuffixed one for DARK. The text size is the
                    // same for both themes.
                    TemplateTheme.LIGHT -> R.color.hpt_tools_item_background_color_light
                    TemplateTheme.DARK -> R.color.hpt_tools_item_background_color
                },
                iconTint = when (theme) {
                    TemplateTheme.LIGHT -> R.color.hpt_tools_item_icon_tint_light
                    TemplateTheme.DARK -> R.color.hpt_tools_item_icon_tint
                },
                textColor = when (theme) {
                    TemplateTheme.LIGHT -> R.color.hpt_tools_item_text_color_light
                    TemplateTheme.DARK -> R.color.hpt_tools_item_text_color
                },
                textSize = R.dimen.hpt_tools_item_text_size,
                badge = if (item.hasBadge == true) {
                    // A badge is shown only when hasBadge is exactly true; false or a missing
                    // (null) flag gives no badge. Its text, color and background are fixed
                    // resources for every theme.
                    HomePageTemplateTools.Badge(
                        textRes = R.string.hpt_tools_badge_new,
                        textColor = R.color.hpt_tools_badge_text_color,
                        backgroundResourceId = R.drawable.hpt_tools_badge_background
                    )
                } else null
            )
        }

        // An empty JSON list, or one where no item passes, gives a tools group with no items
        // rather than null.
        return HomePageTemplateTools(items = items)
    }
}
