/*
 * Converts a parsed home-page template JSON model into a HomePageTemplate. The theme is built
 * first and passed to every other mapper, so container, top bar, groups and floating action all
 * share one styling source. Groups are mapped one by one in their JSON order, each subtype going
 * to its own mapper. Subtypes with no branch are dropped, and the floating action is mapped last
 * before everything is assembled.
 */
package com.elvalia.homepagelib.template.internal.mapper

import com.elvalia.homepagelib.template.HomePageTemplate
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel
import com.elvalia.homepagelib.template.internal.mapper.carousel.CarouselMapper
import com.elvalia.homepagelib.template.internal.mapper.container.ContainerMapper
import com.elvalia.homepagelib.template.internal.mapper.features.FeaturesMapper
import com.elvalia.homepagelib.template.internal.mapper.floatingactionmapper.FloatingActionMapper
import com.elvalia.homepagelib.template.internal.mapper.gallery.GalleryMapper
import com.elvalia.homepagelib.template.internal.mapper.horizontal.HorizontalItemsMapper
import com.elvalia.homepagelib.template.internal.mapper.horizontalsquare.HorizontalSquareItemsMapper
import com.elvalia.homepagelib.template.internal.mapper.singlecardwithtransitiveimages.SingleCardWithTransitiveImagesItemMapper
import com.elvalia.homepagelib.template.internal.mapper.stories.StoriesMapper
import com.elvalia.homepagelib.template.internal.mapper.theme.ThemeMapper
import com.elvalia.homepagelib.template.internal.mapper.tools.ToolsMapper
import com.elvalia.homepagelib.template.internal.mapper.topbar.TopBarMapper

/**
 * Holds one injected mapper per part of the page. convert only reads them and keeps no state of
 * its own, so calls do not affect each other.
 */
internal class JsonDataToTemplateDataMapper(
    private val themeMapper: ThemeMapper,
    private val containerMapper: ContainerMapper,
    private val topBarMapper: TopBarMapper,
    private val carouselMapper: CarouselMapper,
    private val galleryMapper: GalleryMapper,
    private val toolsMapper: ToolsMapper,
    private val featuresMapper: FeaturesMapper,
    private val horizontalsMapper: HorizontalItemsMapper,
    private val horizontalSquareMapper: HorizontalSquareItemsMapper,
    private val floatingActionMapper: FloatingActionMapper,
    private val storiesMapper: StoriesMapper,
    private val singleCardWithTransitiveImagesItemMapper: SingleCardWithTransitiveImagesItemMapper,
) {
    /**
     * Theme must come first because the container, the top bar, each group mapper and the floating
     * action mapper all take it as input.
     */
    suspend fun convert(jsonDataModel: TemplateJsonDataModel): HomePageTemplate {
        val theme = themeMapper.createTheme(jsonDataModel.theme)
        // The container is derived from the theme alone and takes nothing else from the JSON
        // model.
        val container = containerMapper.createContainer(theme)
        val topBar = topBarMapper.createTopBar(jsonDataModel.topBar, theme)

        // Keeps the order of jsonDataModel.groups. A skipped entry leaves no gap, so indices can
        // shift from the source list.
        val groups = mutableListOf<HomePageTemplate.HomePageTemplateGroup>()
        for (data in jsonDataModel.groups) {
            // Dispatches on the group's subtype. Carousel and tools receive only data.items, while
            // the other branches receive the whole data object.
            val group = when (data) {
                is TemplateJsonDataModel.TemplateGroupItemJsonData.CarouselJsonData -> carouselMapper.createCarousel(
                    data.items,
                    theme
                )

                is TemplateJsonDataModel.TemplateGroupItemJsonData.FeaturesJsonData -> featuresMapper.createFeatures(
                    data,
                    theme
                )

                is TemplateJsonDataModel.TemplateGroupItemJsonData.GalleryJsonData -> galleryMapper.createGallery(
                    data,
                    theme
                )

                is TemplateJsonDataModel.TemplateGroupItemJsonData.ToolsJsonData -> toolsMapper.createTools(
                    data.items,
                    theme
                )

                is TemplateJsonDataModel.TemplateGroupItemJsonData.HorizontalJsonData -> horizontalsMapper.createHorizontalItems(
                    data,
                    theme
                )

                is TemplateJsonDataModel.TemplateGroupItemJsonData.HorizontalSquareJsonData -> horizontalSquareMapper.createHorizontalSquareItems(
                    data,
                    theme
                )

                is TemplateJsonDataModel.TemplateGroupItemJsonData.StoriesJsonData -> storiesMapper.createStories(
                    data,
                    theme
                )

                is TemplateJsonDataModel.TemplateGroupItemJsonData.SingleCardItemWithTransitiveImagesJsonData -> singleCardWithTransitiveImagesItemMapper.createSingleCardItem(
                    data,
                    theme
                )

                else -> {
                    // Any subtype not listed above yields null and is skipped rather than failing.
                    // For example, three groups with one unlisted type give two mapped groups.
                    null
                }
            }

            // Only non-null results are added, so the list handed to HomePageTemplate never holds
            // null.
            if (group != null) {
                groups.add(group)
            }
        }

        // Passed through unchanged. How an absent value is handled is up to the floating action
        // mapper.
        val floatingAction = jsonDataModel.floatingAction

        val buttons = floatingActionMapper.createFloatingAction(
            floatingAction,
            theme
        )


        // Groups is the mutable list built above, handed over as the template's groups.
        return HomePageTemplate(
            container = container,
            topBar = topBar,
            groups = groups,
            floatingAction = buttons
        )
    }
}
