/*
 * Runs the mapper and the widget state loaders over real templates. The first test maps the asset
 * template that the repository returns and checks the group order and the item counts the mapper
 * keeps. It then gives groups to the container, floating action, stories, single-card and gallery
 * loaders and checks the states they build. For the gallery it writes one photo into emulated
 * shared storage and reads its path back through a stubbed media store. The second test maps
 * hand-written JSON and checks which groups and items are dropped and which defaults fill in
 * missing fields.
 */
package com.elvalia.homepagelib.template.internal.mapper

import android.os.Environment
import android.provider.MediaStore
import com.elvalia.gallerylib.data.common.model.GalleryMediaType
import com.elvalia.gallerylib.data.controller.GalleryController
import com.elvalia.homepagelib.Mode
import com.elvalia.homepagelib.remoteconfig.model.HomePageButtonType
import com.elvalia.homepagelib.stories.detail.StoryData
import com.elvalia.homepagelib.template.HomePageTemplate
import com.elvalia.homepagelib.template.internal.TemplateTestGraph
import com.elvalia.homepagelib.template.internal.permission.StoragePermissionStateDataSource
import com.elvalia.homepagelib.template.internal.ui.common.MediaState
import com.elvalia.homepagelib.template.internal.ui.common.MediaStateResolver
import com.elvalia.homepagelib.template.internal.ui.common.TextState
import com.elvalia.homepagelib.template.internal.ui.common.TextStateResolver
import com.elvalia.homepagelib.template.internal.ui.common.WidgetIDGenerator
import com.elvalia.homepagelib.template.internal.ui.container.ContainerState
import com.elvalia.homepagelib.template.internal.ui.container.ContainerStateLoader
import com.elvalia.homepagelib.template.internal.ui.floatingaction.FloatingActionStateLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.gallery.GalleryState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.gallery.GalleryStateLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.singlecard.SingleCardWithTransitiveImagesStateLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.singlecard.loader.SingleCardStateMultipleImageItemContentLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.stories.StoriesStateLoader
import com.elvalia.homepagelib.template.internal.downloader.FileDownloader
import com.elvalia.homepagelib.template.internal.downloader.filebox.FileBoxProvider
import com.elvalia.filebox.recorder.client.RoomRecorderCreator
import com.elvalia.montagenscolagem.R
import device.mediastore.MediaStoreProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class JsonDataToTemplateDataMapperTest {

    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Both keep the first FileBox / database they build; each test's app has its own files.
        FileBoxProvider::class.java.getDeclaredField("fileBox").apply { isAccessible = true }.set(FileBoxProvider, null)
        // A null receiver works only because the field is static on the class, as a companion
        // object's backing field is. Otherwise set would throw.
        RoomRecorderCreator::class.java.getDeclaredField("recorder").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun shippedTemplateHoldsEachGroupTypeAndTheLoadersBuildTheirStates() = runBlocking {
        val template = TemplateTestGraph.mapper(context).convert(TemplateTestGraph.repository(context).getTemplateJsonData())

        val groups = template.groups
        // The groups must come in exactly this order, one of each of the eight kinds. A change to
        // the asset's groups or to the mapper's filtering shows up here first.
        assertEquals(
            listOf(
                HomePageTemplate.HomePageTemplateStory::class,
                HomePageTemplate.HomePageTemplateCarousel::class,
                HomePageTemplate.HomePageTemplateTools::class,
                HomePageTemplate.HomePageTemplateFeature::class,
                HomePageTemplate.HomePageTemplateHorizontal::class,
                HomePageTemplate.HomePageTemplateHorizontalSquare::class,
                HomePageTemplate.HomePageTemplateSingleCardWithTransitiveImages::class,
                HomePageTemplate.HomePageTemplateGallery::class
            ),
            groups.map { it::class }
        )
        // Item counts after mapping: 2 carousel items, and 3 each for features, horizontal and
        // horizontal-square.
        assertEquals(2, groups.filterIsInstance<HomePageTemplate.HomePageTemplateCarousel>().single().items.size)
        // Each tool item carries the string resource for its label. The five are compared in
        // order.
        assertEquals(
            listOf(R.string.save_image_lib_footer_edit, R.string.collage_lib_footer_button_filter, R.string.collage_lib_footer_button_text,
                R.string.collage_lib_footer_button_sticker, R.string.save_image_lib_square),
            groups.filterIsInstance<HomePageTemplate.HomePageTemplateTools>().single().items.map { it.textRes }
        )
        assertEquals(3, groups.filterIsInstance<HomePageTemplate.HomePageTemplateFeature>().single().items.size)
        assertEquals(3, groups.filterIsInstance<HomePageTemplate.HomePageTemplateHorizontal>().single().horizontalItems.size)
        assertEquals(3, groups.filterIsInstance<HomePageTemplate.HomePageTemplateHorizontalSquare>().single().items.size)

        val textStateResolver = TextStateResolver(context)
        val mediaStateResolver = MediaStateResolver(context)
        val widgetIDGenerator = WidgetIDGenerator()

        // The assertion reads the first value the flow gives after load, so load has to be called
        // before the read.
        val containerStateLoader = ContainerStateLoader().apply { load(template.container) }
        assertEquals(ContainerState(R.color.hpt_container_color), containerStateLoader.containerState.first())

        val floatingActionStateLoader = FloatingActionStateLoader(textStateResolver).apply { load(template.floatingAction) }
        assertEquals(
            TextState.Resource(R.string.hpt_floating_action_text_create_new_photo),
            floatingActionStateLoader.floatingActionState.first().textState
        )

        // The initial state shows the shimmer while content loads. Its stories are module stories
        // for Drip, LightFx and Collage, in that order, in dark mode.
        val stories = StoriesStateLoader(widgetIDGenerator).loadInitialState(groups.filterIsInstance<HomePageTemplate.HomePageTemplateStory>().single())
        assertTrue(stories.shouldShowShimmer)
        assertEquals(Mode.DARK, stories.state.mode)
        assertEquals(
            listOf(HomePageButtonType.Drip, HomePageButtonType.LightFx, HomePageButtonType.Collage).map { StoryData.ModuleStory(it) },
            stories.state.stories
        )

        val singleCardStateLoader = SingleCardWithTransitiveImagesStateLoader(
            widgetIDGenerator,
            SingleCardStateMultipleImageItemContentLoader(FileDownloader(FileBoxProvider.getFileBox(context))),
            textStateResolver,
            mediaStateResolver
        )
        // The loader's result is nullable. For the shipped single-card group it has to be
        // non-null.
        val singleCard = singleCardStateLoader.loadInitialState(
            groups.filterIsInstance<HomePageTemplate.HomePageTemplateSingleCardWithTransitiveImages>().single()
        )!!
        assertEquals(TextState.Resource(R.string.double_exposure_title), singleCard.state.textTitle)
        assertEquals(
            listOf(MediaState.Resource(R.drawable.ic_homepage_double_exposure), MediaState.Resource(R.drawable.story_double_exposure_icon)),
            singleCard.state.foregroundMediaStates
        )
        // Loading content must end with a widget equal to the initial one: nothing in the shipped
        // card changes state while its content loads.
        assertEquals(singleCard, singleCardStateLoader.loadWidgetContent(singleCard).toList().last())

        // Registers the media store stub under the MediaStore authority, so that the gallery
        // controller's queries through the content resolver get answers.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        // shared storage outlives a test in Robolectric's sandbox: start from an empty one
        Environment.getExternalStorageDirectory().listFiles()?.forEach { it.deleteRecursively() }
        // The bytes come from the test resources, so the photo is a real PNG and not an empty
        // file.
        val photoBytes = javaClass.classLoader!!.getResource("cdn/homepage/card.png")!!.readBytes()
        // The only file in storage, so it should be the only media item the gallery lists.
        val photo = File(Environment.getExternalStorageDirectory(), "DCIM/photo.png").apply {
            parentFile!!.mkdirs()
            writeBytes(photoBytes)
        }
        val galleryStateLoader = GalleryStateLoader(
            widgetIDGenerator,
            GalleryController(context, GalleryMediaType.IMAGE, emptyList()),
            StoragePermissionStateDataSource(context)
        )
        val gallery = galleryStateLoader.loadInitialState(groups.filterIsInstance<HomePageTemplate.HomePageTemplateGallery>().single())!!
        assertEquals(R.drawable.hpt_gallery_item_placeholder, gallery.state.placeHolderDrawable)
        // loadWidgetContent can emit states before Success. first waits for Success, and the
        // 5-second cap turns a load that never succeeds into a failure.
        val loaded = withTimeout(5_000) {
            galleryStateLoader.loadWidgetContent(gallery).first { it.state is GalleryState.Success }
        }
        val items = loaded.state.galleryItems
        // Entry 0 opens the native gallery, and every entry after it is a media item. Here there
        // is exactly one, the photo.
        assertTrue(items[0] is GalleryState.Item.NativeGallery)
        // The media URI is a content URI, so its DATA column is queried to get the file path. The
        // file name must be photo.png.
        assertEquals(photo.name, (items.drop(1).single() as GalleryState.Item.Media).uri.let { uri ->
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)!!.use {
                it.moveToFirst()
                File(it.getString(0)).name
            }
        })
    }

    @Test
    fun unknownGroupsAndItemsWithUnsupportedDeepLinksAreLeftOut() = runBlocking {
        // In this test the drip link counts as supported and the crop link as unsupported, as the
        // assertions below show.
        val supported = "https://app.example/drip"
        val unsupported = "https://app.example/crop"
        // Seven groups go in. banner is not a known type, so six come out.
        val template = TemplateTestGraph.template(
            context,
            """
            {
              "theme": "light",
              "groups": [
                { "type": "banner", "items": [] },
                { "type": "carousel", "items": [
                  { "type": "static", "deeplink": "$unsupported" },
                  { "type": "video", "deeplink": "$supported" },
                  { "type": "before_after", "deeplink": "$supported", "mediaUriBefore": "" },
                  { "type": "cross_promo", "deeplink": "https://carousel.example/cross_promo?packageName=x" },
                  { "type": "animated", "deeplink": "$supported" }
                ] },
                { "type": "features", "items": [
                  { "type": "before_after", "deeplink": "$unsupported" },
                  { "type": "static", "deeplink": "$supported" }
                ] },
                { "type": "horizontal", "items": [
                  { "type": "animated", "deeplink": "$unsupported" },
                  { "type": "before_after", "deeplink": "$supported" }
                ] },
                { "type": "horizontal_square", "items": [ { "type": "static", "deeplink": "$unsupported" } ] },
                { "type": "tools", "items": [ { "deeplink": "$unsupported" }, { "deeplink": "$supported" } ] },
                { "type": "stories", "items": [ { "deeplink": "$unsupported" } ] }
              ]
            }
            """
        )

        // Destructuring takes only the first five groups. The sixth, stories, is read by index at
        // the end.
        val (carousel, features, horizontal, horizontalSquare, tools) = template.groups
        assertEquals(6, template.groups.size)
        // Of the five carousel items only cross_promo and animated remain, in their JSON order.
        // The cross_promo item is kept even though its link is on a different host.
        assertEquals(
            listOf(HomePageTemplate.HomePageTemplateCarousel.Item.CrossPromo::class, HomePageTemplate.HomePageTemplateCarousel.Item.AnimatedMedia::class),
            (carousel as HomePageTemplate.HomePageTemplateCarousel).items.map { it::class }
        )
        val feature = (features as HomePageTemplate.HomePageTemplateFeature).items.single() as HomePageTemplate.HomePageTemplateFeature.Item.StaticImage
        assertEquals("res://drip_lib_drip", feature.titleTextUri)
        assertEquals("res://ic_homepage_drip", feature.staticImageMediaUri)
        // The light theme picks the light title colour.
        assertEquals(R.color.hpt_features_title_text_color_light, features.title.textColor)
        val beforeAfter = (horizontal as HomePageTemplate.HomePageTemplateHorizontal).horizontalItems.single()
            as HomePageTemplate.HomePageTemplateHorizontal.Item.BeforeAfterImage
        // The empty mediaUriBefore is replaced by the drip default, in the same way as the missing
        // feature fields.
        assertEquals("res://story_drip_icon", beforeAfter.mediaUriBefore)
        // A group whose items were all dropped stays in the template with an empty list instead of
        // being removed.
        assertTrue((horizontalSquare as HomePageTemplate.HomePageTemplateHorizontalSquare).items.isEmpty())
        assertEquals(listOf(supported), (tools as HomePageTemplate.HomePageTemplateTools).items.map { it.deepLink })
        // The stories group likewise stays with no stories once its only item is dropped.
        assertTrue((template.groups[5] as HomePageTemplate.HomePageTemplateStory).stories.isEmpty())
    }
}
