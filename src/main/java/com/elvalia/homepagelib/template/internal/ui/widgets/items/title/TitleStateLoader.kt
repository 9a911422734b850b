/*
 * Builds the title widget from a template title. Only the text URI is resolved through
 * TextStateResolver; the deeplink, colour and size pass through unchanged.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.title

import com.elvalia.homepagelib.template.HomePageTemplate
import com.elvalia.homepagelib.template.internal.ui.common.TextStateResolver
import com.elvalia.homepagelib.template.internal.ui.widgets.WidgetItem

/**
 * The title above a group; none when its text does not resolve.
 */
internal class TitleStateLoader(private val textStateResolver: TextStateResolver) {

    fun loadInitialState(title: HomePageTemplate.HomePageTemplateTitle): WidgetItem.TitleWidget? {
        val text = textStateResolver.resolve(title.textUri) ?: return null
        // Unlike the row widgets, the title takes no id from a generator.
        return WidgetItem.TitleWidget(TitleState(title.deepLink, text, title.textColor, title.textSize))
    }
}
