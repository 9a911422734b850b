/*
 * Builds the single card with transitive images from its parsed JSON item. The deep link, text and
 * media uris and the badge flag pass through unchanged, while the text color and text-size
 * resources are picked here.
 */
package com.elvalia.homepagelib.template.internal.mapper.singlecardwithtransitiveimages

import com.elvalia.homepagelib.R
import com.elvalia.homepagelib.template.HomePageTemplate.HomePageTemplateSingleCardWithTransitiveImages
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel.TemplateGroupItemJsonData.SingleCardItemWithTransitiveImagesJsonData
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateTheme

/**
 * Holds no state, so one instance can map any number of cards.
 */
internal class SingleCardWithTransitiveImagesItemMapper {

    /**
     * Texts and media come from the JSON as they are; the text color follows the theme.
     */
    suspend fun createSingleCardItem(
        singleCardJsonData: SingleCardItemWithTransitiveImagesJsonData,
        theme: TemplateTheme
    ): HomePageTemplateSingleCardWithTransitiveImages {
        // Both text sizes are fixed dimension resources, the same for either theme.
        return HomePageTemplateSingleCardWithTransitiveImages(
            deeplink = singleCardJsonData.deeplink,
            textColor = when (theme) {
                // LIGHT takes the _light-suffixed color. DARK takes the unsuffixed one, and DARK
                // is also what ThemeMapper returns for a missing or unknown theme name.
                TemplateTheme.LIGHT -> R.color.hpt_single_card_text_color_light
                TemplateTheme.DARK -> R.color.hpt_single_card_text_color
            },
            titleTextSize = R.dimen.hpt_single_card_title_text_size,
            subtitleTextSize = R.dimen.hpt_single_card_subtitle_text_size,
            titleUri = singleCardJsonData.titleUri,
            subtitleUri = singleCardJsonData.subtitleUri,
            foregroundMediaUris = singleCardJsonData.foregroundMediaUris,
            backgroundMediaUri = singleCardJsonData.backgroundMediaUri,
            placeholderMediaUri = singleCardJsonData.placeholderMediaUri,
            enableBadge = singleCardJsonData.enableBadge
        )
    }
}
