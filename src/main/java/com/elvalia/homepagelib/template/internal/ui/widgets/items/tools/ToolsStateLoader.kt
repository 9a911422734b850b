/*
 * Maps each template tool to an Icon state, in template order. Each tool gets a fresh id, and the
 * widget's id is drawn last. Text and icon become resource states. A badge's text is read from the
 * application context right away, so it holds a plain string, not a resource.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.tools

import android.content.Context
import com.elvalia.homepagelib.template.HomePageTemplate
import com.elvalia.homepagelib.template.internal.ui.common.MediaState
import com.elvalia.homepagelib.template.internal.ui.common.TextState
import com.elvalia.homepagelib.template.internal.ui.common.WidgetIDGenerator
import com.elvalia.homepagelib.template.internal.ui.widgets.WidgetItem

/**
 * The tools row: its texts and icons are resources, so the initial state is the whole content.
 */
internal class ToolsStateLoader(
    private val appContext: Context,
    private val widgetIDGenerator: WidgetIDGenerator
) {

    fun loadInitialState(tools: HomePageTemplate.HomePageTemplateTools): WidgetItem.ToolsWidget? {
        // An empty template list gives no widget at all.
        if (tools.items.isEmpty()) return null
        val items = tools.items.map { item ->
            ToolsState.Item.Icon(
                id = widgetIDGenerator.getNewID(),
                deeplink = item.deepLink,
                backgroundColor = item.backgroundColor,
                iconTint = item.iconTint,
                text = TextState.Resource(item.textRes),
                textSize = item.textSize,
                textColor = item.textColor,
                badge = item.badge?.let {
                    // getString throws if textRes is not a string resource.
                    ToolsState.Badge(appContext.getString(it.textRes), it.textColor, it.backgroundResourceId)
                },
                placeholderIcon = null,
                icon = MediaState.Resource(item.iconRes)
            )
        }
        return WidgetItem.ToolsWidget(widgetIDGenerator.getNewID(), ToolsState(items))
    }
}
