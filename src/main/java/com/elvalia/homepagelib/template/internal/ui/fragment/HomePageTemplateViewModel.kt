package com.elvalia.homepagelib.template.internal.ui.fragment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.elvalia.errorreporterlib.LyrebirdErrorReporter
import com.elvalia.gallerylib.data.common.model.GalleryMediaType
import com.elvalia.gallerylib.data.controller.GalleryController
import com.elvalia.homepagelib.initializer.HomePageInitializerConfig
import com.elvalia.homepagelib.initializer.homePageInitializerConfig
import com.elvalia.homepagelib.template.HomePageTemplate
import com.elvalia.homepagelib.template.internal.downloader.FileDownloader
import com.elvalia.homepagelib.template.internal.downloader.filebox.FileBoxProvider
import com.elvalia.homepagelib.template.internal.json.JsonModule
import com.elvalia.homepagelib.template.internal.json.datasource.asset.JsonAssetDataSource
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel
import com.elvalia.homepagelib.template.internal.json.datasource.remote.JsonRemoteConfigDataSource
import com.elvalia.homepagelib.template.internal.json.repository.TemplateJsonError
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
import com.elvalia.homepagelib.template.internal.permission.StoragePermissionStateDataSource
import com.elvalia.homepagelib.template.internal.ui.common.MediaStateResolver
import com.elvalia.homepagelib.template.internal.ui.common.TextStateResolver
import com.elvalia.homepagelib.template.internal.ui.common.WidgetIDGenerator
import com.elvalia.homepagelib.template.internal.ui.container.ContainerStateLoader
import com.elvalia.homepagelib.template.internal.ui.floatingaction.FloatingActionStateLoader
import com.elvalia.homepagelib.template.internal.ui.topbar.TopBarState
import com.elvalia.homepagelib.template.internal.ui.topbar.TopBarStateLoader
import com.elvalia.homepagelib.template.internal.ui.topbar.loader.TopBarStateIconContentLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.WidgetItem
import com.elvalia.homepagelib.template.internal.ui.widgets.WidgetsAction
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.CarouselStateLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.loader.CarouselStateBeforeAfterMediaItemContentLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.features.FeaturesStateLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.features.loader.FeatureStateBeforeAfterImageContentLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.gallery.GalleryStateLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.HorizontalsStateLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.loader.HorizontalStateBeforeAfterMediaItemContentLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareStateLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.loader.HorizontalSquareStateAnimatedMediaItemContentLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.loader.HorizontalSquareStateBeforeAfterMediaItemContentLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.loader.HorizontalSquareStateStaticMediaItemContentLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.singlecard.SingleCardWithTransitiveImagesStateLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.singlecard.loader.SingleCardStateMultipleImageItemContentLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.stories.StoriesStateLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.title.TitleStateLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.ToolsStateLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The template home page: reads the template (remote config, else the asset the application set
 * up), turns its groups into widgets and loads each widget's content; a newer remote template
 * replaces the page.
 */
internal class HomePageTemplateViewModel(application: Application) : AndroidViewModel(application) {

    private val appContext = application.applicationContext
    private val jsonModule = JsonModule()
    private val repository = TemplateJsonRepository(
        JsonRemoteConfigDataSource(appContext, jsonModule),
        JsonAssetDataSource(appContext, jsonModule, assetKey())
    )
    private val mapper = HorizontalItemsDefaults(appContext).let { horizontalItemsDefaults ->
        JsonDataToTemplateDataMapper(
            themeMapper = ThemeMapper(),
            containerMapper = ContainerMapper(),
            topBarMapper = TopBarMapper(),
            carouselMapper = CarouselMapper(appContext, CarouselDefaults(appContext)),
            galleryMapper = GalleryMapper(GalleryDefaults()),
            toolsMapper = ToolsMapper(),
            featuresMapper = FeaturesMapper(FeaturesDefaults(appContext)),
            horizontalsMapper = HorizontalItemsMapper(appContext, horizontalItemsDefaults),
            horizontalSquareMapper = HorizontalSquareItemsMapper(horizontalItemsDefaults),
            floatingActionMapper = FloatingActionMapper(FloatingActionDefaults()),
            storiesMapper = StoriesMapper(),
            singleCardWithTransitiveImagesItemMapper = SingleCardWithTransitiveImagesItemMapper()
        )
    }

    private val widgetIDGenerator = WidgetIDGenerator()
    private val textStateResolver = TextStateResolver(appContext)
    private val mediaStateResolver = MediaStateResolver(appContext)
    private val fileDownloader = FileDownloader(FileBoxProvider.getFileBox(appContext))
    private val titleStateLoader = TitleStateLoader(textStateResolver)
    private val containerStateLoader = ContainerStateLoader()
    private val floatingActionStateLoader = FloatingActionStateLoader(textStateResolver)
    private val topBarStateLoader = TopBarStateLoader(
        appContext, textStateResolver, mediaStateResolver, TopBarStateIconContentLoader(fileDownloader)
    )
    private val carouselStateLoader = CarouselStateLoader(
        widgetIDGenerator, textStateResolver, mediaStateResolver, fileDownloader,
        CarouselStateBeforeAfterMediaItemContentLoader(fileDownloader)
    )
    private val featuresStateLoader = FeaturesStateLoader(
        appContext, widgetIDGenerator, titleStateLoader, textStateResolver, mediaStateResolver, fileDownloader,
        FeatureStateBeforeAfterImageContentLoader(fileDownloader)
    )
    private val horizontalsStateLoader = HorizontalsStateLoader(
        appContext, widgetIDGenerator, titleStateLoader, textStateResolver, mediaStateResolver, fileDownloader,
        HorizontalStateBeforeAfterMediaItemContentLoader(fileDownloader)
    )
    private val horizontalSquareStateLoader = HorizontalSquareStateLoader(
        widgetIDGenerator, mediaStateResolver,
        HorizontalSquareStateStaticMediaItemContentLoader(fileDownloader),
        HorizontalSquareStateAnimatedMediaItemContentLoader(fileDownloader),
        HorizontalSquareStateBeforeAfterMediaItemContentLoader(fileDownloader)
    )
    private val toolsStateLoader = ToolsStateLoader(appContext, widgetIDGenerator)
    private val galleryStateLoader = GalleryStateLoader(
        widgetIDGenerator,
        GalleryController(appContext, GalleryMediaType.IMAGE, emptyList()),
        StoragePermissionStateDataSource(appContext)
    )
    private val storiesStateLoader = StoriesStateLoader(widgetIDGenerator)
    private val singleCardStateLoader = SingleCardWithTransitiveImagesStateLoader(
        widgetIDGenerator, SingleCardStateMultipleImageItemContentLoader(fileDownloader),
        textStateResolver, mediaStateResolver
    )

    private val _widgets = MutableStateFlow<List<WidgetItem>>(emptyList())
    val widgets: StateFlow<List<WidgetItem>> = _widgets

    private val _topBarState = MutableStateFlow<TopBarState?>(null)
    val topBarState: StateFlow<TopBarState?> = _topBarState

    val containerState = containerStateLoader.containerState
    val floatingActionState = floatingActionStateLoader.floatingActionState

    private var pageJob: Job? = null

    init {
        viewModelScope.launch {
            try {
                show(repository.getTemplateJsonData())
            } catch (error: TemplateJsonError) {
                LyrebirdErrorReporter.report(error)
            }
            repository.observeRemoteTemplateJsonData().collect { show(it) }
        }
    }

    fun onGalleryAction(action: WidgetsAction.GalleryAction) {
        viewModelScope.launch { galleryStateLoader.action(action) }
    }

    /**
     * Replaces the page with [templateJsonData]'s and stops the loads of the page before.
     */
    private suspend fun show(templateJsonData: TemplateJsonDataModel) {
        val template = mapper.convert(templateJsonData)
        pageJob?.cancel()
        containerStateLoader.load(template.container)
        floatingActionStateLoader.load(template.floatingAction)
        val widgets = template.groups.flatMap { loadInitialState(it) }
        _widgets.value = widgets
        pageJob = viewModelScope.launch {
            coroutineScope {
                val topBar = template.topBar
                if (topBar == null) {
                    _topBarState.value = null
                } else {
                    launch { topBarStateLoader.load(topBar).collect { _topBarState.value = it } }
                }
                widgets.forEachIndexed { index, widget ->
                    launch {
                        loadWidgetContent(widget)?.collect { loaded ->
                            _widgets.update { current -> current.toMutableList().also { it[index] = loaded } }
                        }
                    }
                }
            }
        }
    }

    private suspend fun loadInitialState(group: HomePageTemplate.HomePageTemplateGroup): List<WidgetItem> =
        when (group) {
            is HomePageTemplate.HomePageTemplateCarousel -> listOfNotNull(carouselStateLoader.loadInitialState(group))
            is HomePageTemplate.HomePageTemplateFeature -> featuresStateLoader.loadInitialState(group)
            is HomePageTemplate.HomePageTemplateGallery -> galleryStateLoader.loadInitialState(group)
                ?.let { listOfNotNull(titleStateLoader.loadInitialState(group.title), it) }
                .orEmpty()
            is HomePageTemplate.HomePageTemplateTools -> listOfNotNull(toolsStateLoader.loadInitialState(group))
            is HomePageTemplate.HomePageTemplateHorizontal -> horizontalsStateLoader.loadInitialState(group)
            is HomePageTemplate.HomePageTemplateHorizontalSquare ->
                listOfNotNull(horizontalSquareStateLoader.loadInitialState(group))
            is HomePageTemplate.HomePageTemplateStory -> listOf(storiesStateLoader.loadInitialState(group))
            is HomePageTemplate.HomePageTemplateSingleCardWithTransitiveImages ->
                listOfNotNull(singleCardStateLoader.loadInitialState(group))
        }

    /**
     * Null for widgets whose initial state is their whole content.
     */
    private suspend fun loadWidgetContent(widget: WidgetItem): Flow<WidgetItem>? = when (widget) {
        is WidgetItem.CarouselWidget -> carouselStateLoader.loadWidgetContent(widget)
        is WidgetItem.FeaturesWidget -> featuresStateLoader.loadWidgetContent(widget)
        is WidgetItem.GalleryWidget -> galleryStateLoader.loadWidgetContent(widget)
        is WidgetItem.HorizontalsWidget -> horizontalsStateLoader.loadWidgetContent(widget)
        is WidgetItem.HorizontalSquareWidget -> horizontalSquareStateLoader.loadWidgetContent(widget)
        is WidgetItem.SingleCardWithTransitiveImagesWidget -> singleCardStateLoader.loadWidgetContent(widget)
        is WidgetItem.StoriesWidget -> storiesStateLoader.loadWidgetContent(widget)
        is WidgetItem.TitleWidget, is WidgetItem.ToolsWidget -> null
    }

    private companion object {
        fun assetKey(): String = when (val config = homePageInitializerConfig) {
            is HomePageInitializerConfig.NewHomePage -> config.assetKey
            is HomePageInitializerConfig.NewHomePageWithTestGroups -> config.assetKey
            HomePageInitializerConfig.OldHomePage, null -> error("The template home page needs a template asset")
        }
    }
}
