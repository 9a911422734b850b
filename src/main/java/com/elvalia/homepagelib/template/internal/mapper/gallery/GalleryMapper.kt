/*
 * Builds the gallery widget's display model from optional gallery JSON and a theme. The JSON only
 * decides whether a gallery exists; none of its fields are read. The title text comes from
 * GalleryDefaults. Every color and drawable is picked per theme by the private when-helpers, which
 * cover LIGHT and DARK.
 */
package com.elvalia.homepagelib.template.internal.mapper.gallery

import com.elvalia.homepagelib.R
import com.elvalia.homepagelib.template.HomePageTemplate.HomePageTemplateGallery
import com.elvalia.homepagelib.template.HomePageTemplate.HomePageTemplateTitle
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel.TemplateGroupItemJsonData
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateTheme

class GalleryMapper(
    val galleryDefaults: GalleryDefaults
) {

    /**
     * Maps gallery data
     */
    suspend fun createGallery(
        galleryJsonData: TemplateGroupItemJsonData.GalleryJsonData?,
        templateTheme: TemplateTheme
    ): HomePageTemplateGallery? {

        // Null JSON yields no gallery widget.
        galleryJsonData ?: return null

        // The title uses the literal deeplink "none" rather than a link taken from the JSON.
        val templateTitle = HomePageTemplateTitle(
            deepLink = "none",
            textUri = galleryDefaults.getTitleTextUri(),
            textColor = getTitleTextColor(templateTheme),
            textSize = R.dimen.hpt_features_title_text_size
        )

        return HomePageTemplateGallery(
            title = templateTitle,
            itemPlaceHolder = getPlaceholderDrawable(templateTheme),
            backgroundColor = getBackgroundColor(templateTheme),
            permissionTitleColor = getPermissionTitleTextColor(templateTheme)
        )
    }

    /**
     * Each when is used as an expression with no else branch, so these two branches cover every
     * TemplateTheme value. A new theme value would stop these helpers compiling until a branch is
     * added.
     */
    private fun getTitleTextColor(theme: TemplateTheme) = when (theme) {
        TemplateTheme.LIGHT -> R.color.hpt_gallery_title_text_color_light
        TemplateTheme.DARK -> R.color.hpt_gallery_title_text_color
    }

    private fun getPermissionTitleTextColor(theme: TemplateTheme) = when (theme) {
        TemplateTheme.LIGHT -> R.color.hpt_gallery_permission_title_color_light
        TemplateTheme.DARK -> R.color.hpt_gallery_permission_title_color
    }

    private fun getPlaceholderDrawable(theme: TemplateTheme) = when (theme) {
        TemplateTheme.LIGHT -> R.drawable.hpt_gallery_item_placeholder_light
        TemplateTheme.DARK -> R.drawable.hpt_gallery_item_placeholder
    }

    private fun getBackgroundColor(theme: TemplateTheme) = when (theme) {
        TemplateTheme.LIGHT -> R.color.hpt_container_color_light
        TemplateTheme.DARK -> R.color.hpt_container_color
    }
}
