/*
 * Builds the home page container model, whose only data is a color resource chosen by the template
 * theme: LIGHT gets the light container color and DARK the default one.
 */
package com.elvalia.homepagelib.template.internal.mapper.container

import com.elvalia.homepagelib.R
import com.elvalia.homepagelib.template.HomePageTemplate
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateTheme

internal class ContainerMapper() {

    /**
     * Creates [HomePageTemplate.HomePageTemplateContainer] with the container background color for the theme.
     */
    suspend fun createContainer(theme: TemplateTheme): HomePageTemplate.HomePageTemplateContainer {
        return HomePageTemplate.HomePageTemplateContainer(
            getContainerColor(theme = theme)
        )
    }

    /**
     * Returns container background color by theme.
     */
    private fun getContainerColor(theme: TemplateTheme): Int {
        // This when has no else branch, so adding a TemplateTheme value stops compilation here
        // until that value is given a color.
        return when (theme) {
            TemplateTheme.LIGHT -> {
                R.color.hpt_container_color_light
            }
            TemplateTheme.DARK -> {
                R.color.hpt_container_color
            }
        }
    }

}
