/*
 * Runs the segmentation tool fragment in SegmentationHostActivity with native graphics and checks
 * the composed picture pixel by pixel for the spiral, background and motion tabs, for saving and
 * for the error path. Each test starts a local CDN server, points the base URL property at it, and
 * registers with EventBox a reporter whose tracker puts each event on a blocking queue, so the
 * save test can wait for its event. open creates the fragment, gives it the photo before the
 * commit and idles; segmentation and downloads then run off the main thread, so the tests poll the
 * result with waitUntil. The colour helpers use ranges for drawn artwork and exact values for
 * untouched photo pixels.
 */
package com.elvalia.segmentationuilib

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.cdnstub.LocalCdnServer
import com.elvalia.common_libs.CdnConfig
import com.elvalia.common_libs.CommonLibrary
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.segmentation.DeepLinkSegmentationType
import com.elvalia.filebox.recorder.client.RoomRecorderCreator
import com.elvalia.segmentationuilib.databinding.FragmentSegmentationMainBinding
import com.elvalia.segmentationuilib.databinding.LayoutBackgroundSelectionBinding
import com.elvalia.segmentationuilib.databinding.LayoutSpiralSelectionBinding
import com.elvalia.segmentationuilib.databinding.ViewSegmentationControllerBinding
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventRequest
import net.elvalia.analyticslib.eventbox.Reporter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue

/**
 * Runs the tool from its entry as the photo editor will: a 60x80 photo of a skin-coloured person
 * (x 20..40, y 20..75) on plain green.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SegmentationMainFragmentTest {

    private lateinit var cdn: LocalCdnServer
    private lateinit var activity: SegmentationHostActivity
    private lateinit var fragment: SegmentationMainFragment
    /**
     * A blocking queue, so take() can wait for an event tracked after the click.
     */
    private val tracked = LinkedBlockingQueue<EventRequest>()
    private val reporter = Reporter(Reporter.Data.Custom(object : Reporter.Data.Custom.Tracker {
        override fun track(eventRequest: EventRequest) {
            tracked += eventRequest
        }
    }))

    @Before
    fun setUp() {
        cdn = LocalCdnServer.start()
        System.setProperty(CdnConfig.BASE_URL_PROPERTY, cdn.baseUrl)
        // Registered before the activity starts, so events sent while the tool opens are also
        // queued.
        EventBox.addReporter(reporter)
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        activity = Robolectric.buildActivity(SegmentationHostActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        EventBox.removeReporter(reporter)
        // Resets pro, which the save test turns on.
        CommonLibrary.setAppPro(activity, false)
        activity.finish()
        idle()
        cdn.stop()
        System.clearProperty(CdnConfig.BASE_URL_PROPERTY)
        // Sets the static recorder field to null by reflection, so no recorder built in this
        // test's context carries into the next test.
        RoomRecorderCreator::class.java.getDeclaredField("recorder").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun openingCutsThePersonOutAndDrawsTheFirstSpiralAroundThem() {
        // No deep link data opens the spiral tab.
        open(null, photo())
        assertTrue(controller.textViewSpiral.isSelected)
        waitUntil { binding.segmentationView.completedSegmentationResult != null }
        // The progress bar is hidden once a segmentation result exists.
        assertEquals(View.GONE, binding.progressBarSegmentation.visibility)

        // The asset spiral: its back half shows beside the person, hidden behind them, its front
        // half over them.
        waitUntil { isGold(result().getPixel(49, 66)) }
        // (30,74) and (30,50) lie inside the person (x 20..40, y 20..75) where the spiral passes
        // behind; (30,21), near the top, is where it passes in front.
        assertTrue(isSkin(result().getPixel(30, 74)))
        assertTrue(isGold(result().getPixel(30, 21)))
        assertTrue(isSkin(result().getPixel(30, 50)))
    }

    @Test
    fun theRemoteSpiralIsDownloadedThenDrawn() {
        open(null, photo())
        // Two spirals: the asset one at position 0 and the remote one at position 1.
        waitUntil { spiralList().adapter!!.itemCount == 2 }
        // spiralList lays the screen out first, so findViewByPosition finds the view.
        spiralList().layoutManager!!.findViewByPosition(1)!!.performClick()

        // The same point (49,66) that was gold turns pink once the remote spiral is drawn.
        waitUntil { isPink(result().getPixel(49, 66)) }
    }

    @Test
    fun backgroundsReplaceRemoveOrComeFromTheGallery() {
        // The BACKGROUND link opens the background tab.
        open(data(DeepLinkSegmentationType.BACKGROUND), photo())
        assertTrue(controller.textViewBackground.isSelected)
        // At least three entries, since positions 0, 1 and 2 are clicked.
        waitUntil { binding.segmentationView.completedSegmentationResult != null && backgroundList().adapter!!.itemCount >= 3 }

        // Position 2 is a background whose pixel at (5,5) draws as rgb(70, 130, 230), while the
        // person stays in front.
        backgroundList().layoutManager!!.findViewByPosition(2)!!.performClick()
        waitUntil { result().getPixel(5, 5) == Color.rgb(70, 130, 230) }
        assertTrue(isSkin(result().getPixel(30, 50)))

        // Position 0 removes the background, leaving the cut-out person over transparency.
        backgroundList().layoutManager!!.findViewByPosition(0)!!.performClick()
        waitUntil { Color.alpha(result().getPixel(5, 5)) == 0 }

        // An 8x8 red PNG in the cache dir is the file the gallery result points to.
        val picked = File(activity.cacheDir, "picked.png")
        val red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        picked.outputStream().use { red.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Position 1 starts a content picker, which Robolectric records.
        backgroundList().layoutManager!!.findViewByPosition(1)!!.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // Delivers the picked file's URI as the OK result of that recorded request.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // The red picture fills the background, so (5,5) turns pure red.
        waitUntil { result().getPixel(5, 5) == Color.RED }

        // A picture that cannot be opened leaves the background as it is.
        backgroundList().layoutManager!!.findViewByPosition(1)!!.performClick()
        // This file is never written, so it cannot be decoded.
        val missing = Uri.fromFile(File(activity.cacheDir, "missing.png"))
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(missing))
        idle()
        // One idle and the background is still the red picture.
        assertEquals(Color.RED, result().getPixel(5, 5))

        // Saves the fragment's view as target/segmentation_tool.png.
        writePng("segmentation_tool")
    }

    @Test
    fun theMotionLinkOpensTheMotionTabWithATrail() {
        // data sets its fourth argument true only for MOTION.
        open(data(DeepLinkSegmentationType.MOTION), photo())
        assertTrue(controller.textViewMotion.isSelected)
        waitUntil { binding.segmentationView.completedSegmentationResult != null }

        // Left of the person the green is tinted by the fading copies of the person.
        val trail = result().getPixel(14, 50)
        // The backdrop's red channel is 20; a value over 60 at (14,50), just left of the person at
        // x 20, comes from the skin-coloured copies.
        assertTrue(Color.red(trail) > 60)
        // (2,50) is beyond the trail, so the photo's green stays exact.
        assertEquals(Color.rgb(20, 160, 40), result().getPixel(2, 50))
    }

    @Test
    fun saveHandsOnTheComposedPictureAndSendsTheSaveEvent() {
        val saved = mutableListOf<Bitmap>()
        open(null, photo())
        // The listener is set after open, before apply is clicked.
        fragment.setApplyListener { saved += it }
        waitUntil { isGold(result().getPixel(49, 66)) }

        // Unpaid, the rewarded/plus sheet stands before saving.
        controller.imageViewApply.performClick()
        // While unpaid, apply shows the sheet and hands on nothing.
        assertEquals(View.VISIBLE, binding.rewardedAndPlusView.visibility)
        assertTrue(saved.isEmpty())
        // An ad that ends with no reward says so.
        binding.rewardedAndPlusView.findViewById<View>(com.elvalia.rewardedandplusuilib.R.id.rewardedHolder)!!.performClick()
        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast())

        // With pro set, the same apply click goes straight to saving.
        CommonLibrary.setAppPro(activity, true)
        controller.imageViewApply.performClick()

        // The saved picture keeps the photo's width of 60.
        assertEquals(60, saved.single().width)
        assertTrue(isGold(saved.single().getPixel(49, 66)))
        // take blocks until the next event arrives; events with other names are skipped until
        // save_spiral is found.
        val event = generateSequence { tracked.take() }.first { it.eventName == "save_spiral" }
        // The first spiral, chosen on opening, is reported as spiral_gold.
        assertEquals("spiral_gold", event.eventData!!["item_id"])
    }

    @Test
    fun aSegmentationErrorIsShown() {
        val errors = mutableListOf<Throwable>()
        // Unlike open, the fragment is committed first and given a null bitmap afterwards.
        fragment = SegmentationMainFragment.newInstance(null)
        fragment.setErrorListener { errors += it }
        activity.supportFragmentManager.beginTransaction()
            .add(SegmentationHostActivity.CONTAINER_ID, fragment).commitNow()
        fragment.setBitmap(null)

        waitUntil { errors.isNotEmpty() }
        // The error image replaces the progress bar.
        assertEquals(View.VISIBLE, binding.imageViewError.visibility)
        assertEquals(View.GONE, binding.progressBarSegmentation.visibility)
    }

    private fun open(data: DeepLinkResult.SegmentationDeepLinkData?, photo: Bitmap) {
        fragment = SegmentationMainFragment.newInstance(data)
        fragment.setBitmap(photo)
        activity.supportFragmentManager.beginTransaction()
            .add(SegmentationHostActivity.CONTAINER_ID, fragment).commitNow()
        idle()
    }

    private fun data(tab: DeepLinkSegmentationType) =
        DeepLinkResult.SegmentationDeepLinkData(tab, null, null, tab == DeepLinkSegmentationType.MOTION, null)

    private fun photo() = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).apply {
        Canvas(this).apply {
            drawColor(Color.rgb(20, 160, 40))
            drawRect(20f, 20f, 40f, 76f, Paint().apply { color = Color.rgb(230, 180, 150) })
        }
    }

    /**
     * The fragment's root carries the main data binding.
     */
    private val binding get() = DataBindingUtil.getBinding<FragmentSegmentationMainBinding>(fragment.requireView())!!

    private val controller
        get() = DataBindingUtil.getBinding<ViewSegmentationControllerBinding>(binding.controllerContainer.getChildAt(0))!!

    private fun spiralList(): RecyclerView =
        DataBindingUtil.getBinding<LayoutSpiralSelectionBinding>(binding.selectionContainer.getChildAt(0))!!.recyclerViewSpiral.also { layOut() }

    private fun backgroundList(): RecyclerView =
        DataBindingUtil.getBinding<LayoutBackgroundSelectionBinding>(binding.selectionContainer.getChildAt(0))!!.recyclerViewBackground.also { layOut() }

    private fun layOut() {
        // Measures and lays out the decor view at an exact 360x640, so RecyclerViews create views
        // for the positions that fit.
        val root = activity.window.decorView
        root.measure(
            View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, 360, 640)
    }

    /** The composed picture; a clear one until the person is cut out. */
    private fun result() = binding.segmentationView.getResultBitmap()
        ?: Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888)

    /**
     * Ranges match drawn artwork; skin rgb(230, 180, 150) fails the test, since its blue of 150 is
     * not under 100.
     */
    private fun isGold(color: Int) = Color.red(color) > 200 && Color.green(color) in 150..230 && Color.blue(color) < 100

    /**
     * Pink needs a high red and blue over a low green; the green backdrop and skin both fail.
     */
    private fun isPink(color: Int) = Color.red(color) > 200 && Color.green(color) < 100 && Color.blue(color) > 120

    /**
     * Only the untouched photo colour counts, so any tint or overlap on the person fails.
     */
    private fun isSkin(color: Int) = color == Color.rgb(230, 180, 150)

    private fun writePng(name: String) {
        layOut()
        val view = fragment.requireView()
        // Uses the fragment view's laid-out size, so layOut must run first or width and height
        // could be 0.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the main looper, while loads finish on other threads, until [condition] holds. The limit
     * only ends a test whose condition never comes; no step is timed.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val limit = System.currentTimeMillis() + 120_000
        while (!condition()) {
            check(System.currentTimeMillis() < limit) { "The condition never came" }
            // idleFor advances the main looper's clock 20 ms and runs what falls due; the sleep
            // gives background threads time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }
}
