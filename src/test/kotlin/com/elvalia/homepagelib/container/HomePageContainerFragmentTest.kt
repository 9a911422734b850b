/*
 * Runs the home-page container fragment in HomePageHostActivity under Robolectric with native
 * graphics and a tall 360x1800dp screen. setUp registers the media-store provider and writes a
 * single 48x48 red PNG into the camera folder of emptied shared storage, which the gallery widget
 * then lists. Each test launches the host, then polls with waitUntil while loads run on other
 * threads, finding widgets among the WidgetsView's direct children and their cells in the first
 * RecyclerView inside each, and compares the results the activity recorded. tearDown clears a
 * static recorder field.
 */
package com.elvalia.homepagelib.container

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.deeplinklib.LyrebirdDeepLink
import com.elvalia.filebox.recorder.client.RoomRecorderCreator
import com.elvalia.homepagelib.HomePageHostActivity
import com.elvalia.homepagelib.R
import com.elvalia.homepagelib.template.internal.ui.widgets.WidgetsView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.CarouselWidgetView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.features.FeaturesWidgetView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.gallery.GalleryWidgetView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.HorizontalsWidgetView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareWidgetView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.singlecard.SingleCardWithTransitiveImagesWidgetView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.stories.StoriesWidgetView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.title.TitleWidgetView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.ToolsWidgetView
import device.mediastore.MediaStoreProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1800dp")
class HomePageContainerFragmentTest {

    private lateinit var photo: File

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        // shared storage outlives a test in Robolectric's sandbox: start from an empty one
        Environment.getExternalStorageDirectory().listFiles()?.forEach { it.deleteRecursively() }
        photo = File(Environment.getExternalStorageDirectory(), "DCIM/Camera/sunset.png")
        photo.parentFile!!.mkdirs()
        // eraseColor fills every pixel, so the photo is one solid red 48x48 image.
        val bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * The recorder field is private and static: reflection reaches it, and set with a null
     * receiver works only for a static field.
     */
    @After
    fun tearDown() {
        // FileBox's records live in this test's app data, which goes with it.
        RoomRecorderCreator::class.java.getDeclaredField("recorder").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun theContainerShowsTheDefaultTemplatesWidgetsAndTheScreenIsDrawn() {
        // Granted before launch, unlike the gallery test below, which starts without access and
        // goes through the request.
        grant(Manifest.permission.READ_MEDIA_IMAGES)
        val activity = launch().get()

        // The nine widget view classes the default template is expected to show.
        val kinds = listOf(
            StoriesWidgetView::class.java, CarouselWidgetView::class.java, ToolsWidgetView::class.java,
            TitleWidgetView::class.java, FeaturesWidgetView::class.java, HorizontalsWidgetView::class.java,
            HorizontalSquareWidgetView::class.java, SingleCardWithTransitiveImagesWidgetView::class.java,
            GalleryWidgetView::class.java
        )
        // Polls until each of the nine kinds has at least one direct child in the WidgetsView.
        waitUntil { kinds.all { widgets<View>(activity, it).isNotEmpty() } }
        assertEquals(3, widgets<View>(activity, FeaturesWidgetView::class.java).size)
        // Two cells, as in the gallery test, where the one at index 1 is the photo.
        waitUntil { galleryCells(activity).size == 2 }

        val root = activity.requireViewById<View>(HomePageHostActivity.CONTAINER_ID)
        // createBitmap throws for a zero width or height, so the container must be laid out by
        // now; drawing it gives the whole screen in the container's coordinates.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Written under the working directory for inspection; the test never reads it back.
        File("target").mkdirs()
        File("target/home-page.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // The carousel's light subtitle can be read on its art: the commonest colour under it is dark enough.
        val subtitles = ArrayList<View>().also { root.findViewsWithText(it, "Give your photos a new look", View.FIND_VIEWS_WITH_TEXT) }
        // Each subtitle gives its contrast ratio against its background, or is dropped when it
        // lies off the drawn area.
        val shown = subtitles.map { it as TextView }.mapNotNull { subtitle ->
            val rect = Rect(0, 0, subtitle.width, subtitle.height)
            (root as ViewGroup).offsetDescendantRectToMyCoords(subtitle, rect)
            // intersect clips the rect to the bitmap and returns false when they do not overlap.
            if (!rect.intersect(0, 0, bitmap.width, bitmap.height)) return@mapNotNull null
            // With stride rect.width() the rows are packed one after another, so the array holds
            // exactly the subtitle's pixels.
            val pixels = IntArray(rect.width() * rect.height())
            bitmap.getPixels(pixels, 0, rect.width(), rect.left, rect.top, rect.width(), rect.height())
            // Takes the most frequent colour under the subtitle as its background, since glyph
            // pixels make up the smaller part of the box.
            val art = pixels.toList().groupingBy { it }.eachCount().maxBy { it.value }.key
            // Sorting descending puts the brighter luminance first whatever the text colour, so
            // the ratio is at least 1. White text (1.0) on art of luminance 0.1 gives 1.05 / 0.15
            // = 7.0 and passes; on 0.2 it gives 1.05 / 0.25 = 4.2 and fails.
            val (light, dark) = listOf(Color.luminance(subtitle.currentTextColor), Color.luminance(art)).sortedDescending()
            (light + 0.05f) / (dark + 0.05f)
        }
        // Keeps the check from passing with no subtitle on screen at all.
        assertTrue(shown.isNotEmpty())
        shown.forEach { assertTrue("contrast $it", it >= 4.5f) }
    }

    @Test
    fun tappingAToolGivesItsDeepLinkAlsoAfterTheHostIsRecreated() {
        val controller = launch()
        // Cell 1 of the tools list; the result must be the single deep link the handler makes of
        // the filter link.
        tapTool(controller.get(), 1)
        // The expected value is what the deep-link handler gives for the tool's link; !! fails if
        // it recognises none.
        val filter = LyrebirdDeepLink.getInstance().handle("https://app.example/filter")!!
        assertEquals(listOf(HomePageContainerFragmentResult.DeepLink(filter)), controller.get().results)

        // The rebuilt activity starts with an empty results list, and its onCreate takes the
        // restore branch, which hooks the fragment's results to that new list.
        controller.recreate()
        tapTool(controller.get(), 2)
        val text = LyrebirdDeepLink.getInstance().handle("https://app.example/text")!!
        // Only the second tap's link is in the new list, so the result went to the new instance
        // and not the destroyed one.
        assertEquals(listOf(HomePageContainerFragmentResult.DeepLink(text)), controller.get().results)
    }

    @Test
    fun theGalleryAsksForAccessThenATappedPhotoIsTheMediaResult() {
        // Launched without the read permission, so the gallery widget first shows its access
        // request.
        val controller = launch()
        val activity = controller.get()
        // The first page has loaded; its list is hidden while the request shows.
        waitUntil { gallery(activity)?.findRecycler()?.adapter?.itemCount == 2 }
        val allow = gallery(activity)!!.requireViewById<View>(R.id.textViewAllowPermission)
        assertTrue(allow.isShown)

        allow.performClick()
        // Robolectric only records the request; the click must have made it for this to be set.
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(Manifest.permission.READ_MEDIA_IMAGES in request.requestedPermissions)
        // Granting in the shadow first makes later permission checks agree with the result
        // delivered by hand below, which marks every requested permission granted.
        grant(Manifest.permission.READ_MEDIA_IMAGES)
        activity.onRequestPermissionsResult(
            request.requestCode,
            request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
        )
        // A null from the safe calls is not false, so the poll also waits out a missing or doubled
        // gallery view.
        waitUntil { gallery(activity)?.requireViewById<View>(R.id.layoutAllowPermission)?.isVisible == false }
        waitUntil { galleryCells(activity).size == 2 }

        // Index 1 is the photo written in setUp; the result must be the content URI of its
        // media-store row.
        galleryCells(activity)[1].performClick()
        idle()
        assertEquals(listOf(HomePageContainerFragmentResult.Media(uriOf(photo))), activity.results)
    }

    /**
     * setup() takes the activity through create, start and resume; idle then runs what those steps
     * queued on the main looper.
     */
    private fun launch(): ActivityController<HomePageHostActivity> =
        Robolectric.buildActivity(HomePageHostActivity::class.java).setup().also { idle() }

    private fun tapTool(activity: Activity, position: Int) {
        // Waits for five tool cells, then taps the first child inside the cell at position.
        waitUntil { toolCells(activity).size == 5 }
        toolCells(activity)[position].getChildAt(0).performClick()
        idle()
    }

    /**
     * Cells of every tools widget present, each expected to be a ViewGroup; the cast fails
     * otherwise.
     */
    private fun toolCells(activity: Activity): List<ViewGroup> =
        widgets<ToolsWidgetView>(activity, ToolsWidgetView::class.java).flatMap { cells(it) }.map { it as ViewGroup }

    /**
     * The gallery widget's view now: a changed widget may be bound to a new view, and while the old
     * one is animated out there are two.
     */
    private fun gallery(activity: Activity): GalleryWidgetView? =
        widgets<GalleryWidgetView>(activity, GalleryWidgetView::class.java).singleOrNull()

    /**
     * Unlike gallery(), counts the cells of every gallery view present, so while two are shown
     * both are counted.
     */
    private fun galleryCells(activity: Activity): List<View> =
        widgets<GalleryWidgetView>(activity, GalleryWidgetView::class.java).flatMap { cells(it) }

    /**
     * Only the RecyclerView's attached children count, that is items laid out, not the adapter's
     * item count; !! fails if the widget holds no RecyclerView.
     */
    private fun cells(widget: View): List<View> {
        val list = (widget as ViewGroup).findRecycler()!!
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Depth-first over the children in order, returning the first RecyclerView found; it does not
     * look inside a RecyclerView.
     */
    private fun ViewGroup.findRecycler(): RecyclerView? {
        for (index in 0 until childCount) {
            when (val child = getChildAt(index)) {
                is RecyclerView -> return child
                is ViewGroup -> child.findRecycler()?.let { return it }
            }
        }
        return null
    }

    /**
     * Only direct children of the WidgetsView are matched with isInstance, and the list is empty
     * while the WidgetsView is not in the activity yet.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> widgets(activity: Activity, kind: Class<*>): List<T> {
        val widgetsView = activity.findViewById<WidgetsView>(R.id.widgetsView) ?: return emptyList()
        return (0 until widgetsView.childCount).map { widgetsView.getChildAt(it) }.filter { kind.isInstance(it) } as List<T>
    }

    /**
     * Finds the photo's row by its file path and builds the content URI from its _ID; the assert
     * fails if the media store has not indexed the file.
     */
    private fun uriOf(file: File) = RuntimeEnvironment.getApplication().contentResolver.query(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns._ID), "_data = ?", arrayOf(file.absolutePath), null
    )!!.use {
        assertTrue(it.moveToFirst())
        ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it.getLong(0))
    }

    private fun grant(permission: String) = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the main looper while the loads finish on other threads, until [condition] holds. The
     * limit only ends a test whose condition never comes; no step is timed.
     */
    private fun waitUntil(condition: () -> Boolean) {
        // 120 seconds from the first check; the assert fires only on the next turn after that.
        val limit = System.currentTimeMillis() + 120_000
        while (!condition()) {
            assertTrue("the condition never came", System.currentTimeMillis() < limit)
            Thread.sleep(10)
            // Idling after each sleep lets results posted from the loading threads run on the main
            // looper before the condition is checked again.
            idle()
        }
    }
}
