/*
 * Builds the home page's data path for tests by hand: a repository that reads a remote-config
 * source and an asset source, and a mapper that holds one mapper per group kind. A test gets a
 * data model from the repository and passes it to the mapper's convert to get a HomePageTemplate.
 * The template helper skips the repository so that a test can supply its own JSON. Nothing is
 * cached: each call builds new objects, so two calls never share a mapper or a data source.
 */
package com.elvalia.homepagelib.template.internal

import android.content.Context
import com.elvalia.homepagelib.initializer.HomePageInitializerConfig
import com.elvalia.homepagelib.initializer.homePageInitializerConfig
import com.elvalia.homepagelib.template.HomePageTemplate
import com.elvalia.homepagelib.template.internal.json.JsonModule
import com.elvalia.homepagelib.template.internal.json.datasource.asset.JsonAssetDataSource
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel
import com.elvalia.homepagelib.template.internal.json.datasource.remote.JsonRemoteConfigDataSource
import com.elvalia.homepagelib.template.internal.json.repository.TemplateJsonRepository
import com.elvalia.homepagelib.template.internal.mapper.JsonDataToTemplateDataMapper
import com.elvalia.homepagelib.template.internal.mapper.carousel.CarouselDefaults
import com.elvalia.homepagelib.template.internal.mapper.carousel.CarouselMapper
import com.elvalia.homepagelib.template.internal.mapper.container.ContainerMapper
import com.elvalia.homepagelib.template.internal.mapper.features.FeaturesDefaults
import com.elvalia.homepagelib.template.internal.mapper.features.FeaturesMapper
import com.elvalia.homepagelib.template.internal.mapper.floatingactionmapper.FloatingActionDefaults
import com.elvalia.homepagelib.template.internal.mapper.floatingactionmapper.FloatingActionMapper
import com.elvalia.homepagelib.template.internal.mapper.gallery.GalleryDefaults
import com.elvalia.homepagelib.template.internal.mapper.gallery.GalleryMapper
import com.elvalia.homepagelib.template.internal.mapper.horizontal.HorizontalItemsDefaults
import com.elvalia.homepagelib.template.internal.mapper.horizontal.HorizontalItemsMapper
import com.elvalia.homepagelib.template.internal.mapper.horizontalsquare.HorizontalSquareItemsMapper
import com.elvalia.homepagelib.template.internal.mapper.singlecardwithtransitiveimages.SingleCardWithTransitiveImagesItemMapper
import com.elvalia.homepagelib.template.internal.mapper.stories.StoriesMapper
import com.elvalia.homepagelib.template.internal.mapper.theme.ThemeMapper
import com.elvalia.homepagelib.template.internal.mapper.tools.ToolsMapper
import com.elvalia.homepagelib.template.internal.mapper.topbar.TopBarMapper

/**
 * The home page's data path as its view model joins it: the repository over the remote config
 * and the asset the application set up, and the mapper with every group mapper.
 */
internal object TemplateTestGraph {

    fun repository(context: Context): TemplateJsonRepository {
        // The cast throws ClassCastException unless the application set the initializer config to
        // NewHomePage before the test runs. The asset key chooses which bundled JSON the asset
        // source reads.
        val assetKey = (homePageInitializerConfig as HomePageInitializerConfig.NewHomePage).assetKey
        // The remote-config source is the first argument and the asset source the second. Each one
        // gets its own JsonModule.
        return TemplateJsonRepository(
            JsonRemoteConfigDataSource(context, JsonModule()),
            JsonAssetDataSource(context, JsonModule(), assetKey)
        )
    }

    fun mapper(context: Context): JsonDataToTemplateDataMapper {
        // Built once and shared by the horizontal and horizontal-square mappers, so both of them
        // fill gaps from the same defaults.
        val horizontalItemsDefaults = HorizontalItemsDefaults(context)
        // Mappers that need Android resources get the context, either directly or through their
        // defaults object. The others are built without arguments.
        return JsonDataToTemplateDataMapper(
            themeMapper = ThemeMapper(),
            containerMapper = ContainerMapper(),
            topBarMapper = TopBarMapper(),
            carouselMapper = CarouselMapper(context, CarouselDefaults(context)),
            galleryMapper = GalleryMapper(GalleryDefaults()),
            toolsMapper = ToolsMapper(),
            featuresMapper = FeaturesMapper(FeaturesDefaults(context)),
            horizontalsMapper = HorizontalItemsMapper(context, horizontalItemsDefaults),
            horizontalSquareMapper = HorizontalSquareItemsMapper(horizontalItemsDefaults),
            floatingActionMapper = FloatingActionMapper(FloatingActionDefaults()),
            storiesMapper = StoriesMapper(),
            singleCardWithTransitiveImagesItemMapper = SingleCardWithTransitiveImagesItemMapper()
        )
    }

    /**
     * [json] parsed as the data sources parse it, then mapped.
     */
    suspend fun template(context: Context, json: String): HomePageTemplate =
        mapper(context).convert(JsonModule().json.decodeFromString(TemplateJsonDataModel.serializer(), json))
}
