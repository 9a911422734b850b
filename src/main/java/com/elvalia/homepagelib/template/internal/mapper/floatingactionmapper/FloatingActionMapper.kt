/*
 * Turns optional floating action JSON into a display model. The deeplink comes from the JSON, the
 * text URI from FloatingActionDefaults, and the color, icon and background are fixed resources.
 */
package com.elvalia.homepagelib.template.internal.mapper.floatingactionmapper

import com.elvalia.homepagelib.R
import com.elvalia.homepagelib.template.HomePageTemplate.HomePageTemplateFloatingAction
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.FloatingActionJsonData
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateTheme

class FloatingActionMapper(
    private val floatingActionDefaults: FloatingActionDefaults
) {

    /**
     * Maps floating action data
     */
    suspend fun createFloatingAction(
        floatingActionJsonData: FloatingActionJsonData?,
        theme: TemplateTheme
    ): HomePageTemplateFloatingAction? {
        // Absent JSON means there is no floating action, and the caller gets null.
        floatingActionJsonData ?: return null

        // The theme parameter is not read, so both themes get the same resources here.
        return HomePageTemplateFloatingAction(
            deeplink = floatingActionJsonData.deeplink,
            textUri = floatingActionDefaults.getTextUri(floatingActionJsonData.deeplink),
            textColor = R.color.hpt_floating_action_text_color,
            icon = R.drawable.hpt_floating_action_icon,
            backgroundRes = R.drawable.hpt_floating_action_background
        )
    }
}
