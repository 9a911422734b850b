/*
 * Runs ImagePosterActivity end to end under Robolectric against a local CDN stub, with a photo in
 * which a blue rectangle on light grey stands for the person. setUp starts the stub, points
 * CdnConfig at it through a system property and routes the RxAndroid main thread scheduler into
 * mainTasks; tearDown undoes each of these and clears a static recorder. Tests wait with runUntil,
 * which alternately drains the looper and runs queued main tasks, until the view model publishes
 * the expected poster. They then check pixels of the composed bitmap, dragging, the pro gate on
 * apply, mask editing, a load error and filter creation.
 */
package com.elvalia.imageposterlib

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.elvalia.cdnstub.LocalCdnServer
import com.elvalia.common_libs.CdnConfig
import com.elvalia.filebox.recorder.client.RoomRecorderCreator
import com.elvalia.imageposterlib.japper.BaseData
import com.elvalia.imageposterlib.japper.ImageData
import com.elvalia.imageposterlib.japper.BlendMode
import com.elvalia.imageposterlib.gpuimage.GPUImageLoader
import com.elvalia.imageposterlib.model.Origin
import com.elvalia.imageposterlib.ui.ImagePosterFragment
import com.elvalia.imageposterlib.ui.ImagePosterView
import com.elvalia.imageposterlib.ui.PosterItemViewModel
import com.elvalia.imagesharelib.ui.ImageShareActivity
import com.elvalia.maskeditlib.ui.MaskEditFragment
import com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusView
import com.squareup.picasso.PicassoProvider
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h720dp-xhdpi")
class ImagePosterActivityTest {

    /**
     * Started fresh in setUp and stopped in tearDown, so each test has its own server and base
     * url.
     */
    private lateinit var cdn: LocalCdnServer

    /** What the code hands to the main thread scheduler; the test runs it. */
    private val mainTasks = LinkedBlockingQueue<Runnable>()

    @Before
    fun setUp() {
        // Sets up Picasso's content provider, which gives Picasso its context, before any image is
        // loaded.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        cdn = LocalCdnServer.start()
        // Set before any activity is built, so the stub's url is in place before the activity
        // starts.
        System.setProperty(CdnConfig.BASE_URL_PROPERTY, cdn.baseUrl)
        // Every main thread scheduler becomes one that only queues work; nothing posted through it
        // runs until runUntil takes it from mainTasks, which lets a test step through asynchronous
        // results on its own thread.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.from { mainTasks.put(it) } }
    }

    @After
    fun tearDown() {
        RxAndroidPlugins.reset()
        cdn.stop()
        System.clearProperty(CdnConfig.BASE_URL_PROPERTY)
        // Clears the static recorder field by reflection so that the next test does not reuse the
        // one built for this test's application.
        RoomRecorderCreator::class.java.getDeclaredField("recorder").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun choosingAnItemComposesBackgroundFilteredPersonAndForegroundLayers() {
        val activity = open()
        // No click is needed here: the item at position 0, poster_sunset, is applied once the item
        // list has loaded.
        runUntil { posterId(activity) == "poster_sunset" }
        var poster = view(activity).getResultBitmap()!!
        // The result is 300 pixels wide though the photo is 200, so all pixel coordinates below
        // are in poster space.
        assertEquals(300, poster.width)
        assertEquals(SUNSET_BACKGROUND, poster.getPixel(10, 200))
        assertEquals(PERSON, poster.getPixel(150, 215))
        assertEquals(SUNSET_BAND, poster.getPixel(150, 20))

        // The remote item is downloaded first; its overlay layer needs a software layer.
        select(activity, 2)
        runUntil { posterId(activity) == "poster_neon" }
        poster = view(activity).getResultBitmap()!!
        assertEquals(NEON_BACKGROUND, poster.getPixel(10, 200))
        assertEquals(PERSON, poster.getPixel(150, 215))
        assertEquals(View.LAYER_TYPE_SOFTWARE, view(activity).layerType)
        // Saves the whole window under target for inspection; nothing is asserted on it.
        snapshot(activity, "poster")
    }

    @Test
    fun movingThePhotoChangesTheComposition() {
        val activity = open()
        runUntil { posterId(activity) == "poster_sunset" }
        val posterView = view(activity)
        // The drag starts at the view's centre, moves 150 pixels right in two steps and lifts
        // there.
        val x = posterView.width / 2f
        val y = posterView.height / 2f
        touch(posterView, MotionEvent.ACTION_DOWN, x, y)
        touch(posterView, MotionEvent.ACTION_MOVE, x + 75f, y)
        touch(posterView, MotionEvent.ACTION_MOVE, x + 150f, y)
        touch(posterView, MotionEvent.ACTION_UP, x + 150f, y)

        // The person has moved right: its colour now reads at x 250, and the background shows at x
        // 100.
        val poster = posterView.getResultBitmap()!!
        assertEquals(SUNSET_BACKGROUND, poster.getPixel(100, 215))
        assertEquals(PERSON, poster.getPixel(250, 215))
    }

    @Test
    fun aProItemShowsTheRewardedPlusSheetOnApplyAndAFreeOneIsSavedAndShared() {
        val activity = open()
        runUntil { posterId(activity) == "poster_sunset" }
        val root = activity.supportFragmentManager.fragments.first().requireView()
        val sheet = root.requireViewById<RewardedAndPlusView>(R.id.rewardedAndPlusView)

        // Position 1 is poster_noir, the pro item, whose apply must not reach the share screen.
        select(activity, 1)
        runUntil { posterId(activity) == "poster_noir" }
        // The multiplied band at the bottom lies over the background; above it the white layer leaves it as it is.
        val noir = view(activity).getResultBitmap()!!
        assertEquals(Color.rgb(0, 69, 62), noir.getPixel(150, 390))
        assertEquals(Color.rgb(0, 137, 123), noir.getPixel(10, 200))
        root.requireViewById<View>(R.id.imageViewApply).performClick()
        idle()
        assertTrue(sheet.isVisible)
        // No activity was started, so the pro item was neither saved nor shared.
        assertNull(shadowOf(activity).nextStartedActivity)

        select(activity, 0)
        runUntil { posterId(activity) == "poster_sunset" }
        root.requireViewById<View>(R.id.imageViewApply).performClick()
        var started: Intent? = null
        // The share activity may start only after queued main tasks run, so the check polls; the
        // intent is kept because nextStartedActivity removes it from the queue.
        runUntil { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(ImageShareActivity::class.java.name, started!!.component!!.className)
    }

    @Test
    fun aMaskEditCutsThePersonOutAgain() {
        val activity = open()
        runUntil { posterId(activity) == "poster_sunset" }
        fragment(activity).requireView().requireViewById<View>(R.id.imageViewMaskEdit).performClick()
        idle()
        val maskEdit = activity.supportFragmentManager.fragments.filterIsInstance<MaskEditFragment>().single()
        maskEdit.requireView().requireViewById<View>(com.elvalia.maskeditlib.R.id.buttonBrushClear).performClick()
        // A stroke across the middle of the photo clears the person there.
        val maskEditView = maskEdit.requireView().requireViewById<View>(com.elvalia.maskeditlib.R.id.maskEditView)
        val y = maskEditView.height / 2f
        touch(maskEditView, MotionEvent.ACTION_DOWN, 0f, y)
        touch(maskEditView, MotionEvent.ACTION_MOVE, maskEditView.width / 2f, y)
        touch(maskEditView, MotionEvent.ACTION_UP, maskEditView.width.toFloat(), y)
        // The current poster data is kept so that the wait below can tell a newly published value
        // apart by identity.
        val before = viewModel(activity).posterDataLiveData.value
        maskEdit.requireView().requireViewById<View>(com.elvalia.maskeditlib.R.id.buttonApply).performClick()
        runUntil { viewModel(activity).posterDataLiveData.value !== before }

        // The editor fragment is removed once the mask is applied.
        assertTrue(activity.supportFragmentManager.fragments.none { it is MaskEditFragment })
        val poster = view(activity).getResultBitmap()!!
        assertEquals(SUNSET_BACKGROUND, poster.getPixel(150, 200))
        assertEquals(PERSON, poster.getPixel(150, 300))
    }

    @Test
    fun anUnreadablePathShowsTheErrorAndCloses() {
        val context = RuntimeEnvironment.getApplication()
        // The file has a photo's name but text content, so it cannot be decoded as an image.
        val file = File(context.cacheDir, "not_a_photo.jpg").apply { writeText("text") }
        val activity = Robolectric.buildActivity(
            ImagePosterActivity::class.java, ImagePosterActivity.newIntent(context, file.path, 1500, null)
        ).setup().get()
        // The activity finishes itself on the load error, and the toast is read only after that.
        runUntil { activity.isFinishing }
        assertEquals(context.getString(R.string.poster_lib_image_load_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theFilterIsTheLookupForALutTheToneCurveForAnAcvAndBothInAGroup() {
        // createFilter picks the filter from which paths are set. A lut alone gives a lookup
        // filter that holds the lut image, 512 wide. An acv alone gives a tone curve filter. Both
        // together give a group of two filters. With no lut and an empty acv it returns null.
        val loader = GPUImageLoader(RuntimeEnvironment.getApplication())
        fun data(lut: String?, acv: String?) = BaseData(
            origin = Origin.ASSET, strokeColor = null, lutFilePath = lut, acvFilePath = acv,
            backgroundData = ImageData("poster/noir_bg.png", BlendMode.NORMAL), foregroundLayers = emptyList()
        )
        val lookup = loader.createFilter(data("poster/sunset_lut.png", null)) as GPUImageLookupFilter
        assertEquals(512, lookup.bitmap.width)
        assertTrue(loader.createFilter(data(null, "poster/noir_curve.acv")) is GPUImageToneCurveFilter)
        val group = loader.createFilter(data("poster/sunset_lut.png", "poster/noir_curve.acv")) as GPUImageFilterGroup
        assertEquals(2, group.filters.size)
        assertNull(loader.createFilter(data(null, "")))
    }

    /**
     * Builds a 200x200 light grey photo with a PERSON rectangle from (60,40) to (140,180) and
     * saves it as PNG in the cache dir. It then opens the activity on that path, with 1500 and
     * null as the other intent arguments, and returns once the view model lists three items.
     */
    private fun open(): ImagePosterActivity {
        val context = RuntimeEnvironment.getApplication()
        val photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        photo.eraseColor(Color.rgb(240, 240, 240))
        Canvas(photo).drawRect(60f, 40f, 140f, 180f, android.graphics.Paint().apply { color = PERSON })
        val file = File(context.cacheDir, "photo.png")
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val activity = Robolectric.buildActivity(
            ImagePosterActivity::class.java, ImagePosterActivity.newIntent(context, file.path, 1500, null)
        ).setup().get()
        // The tests select positions 0 to 2, so they need all three items listed first.
        runUntil { (viewModel(activity).viewStateLiveData.value?.itemViewStateList?.size ?: 0) == 3 }
        return activity
    }

    private fun fragment(activity: ImagePosterActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<ImagePosterFragment>().first()

    private fun viewModel(activity: ImagePosterActivity) =
        ViewModelProvider(fragment(activity))[PosterItemViewModel::class.java]

    private fun posterId(activity: ImagePosterActivity) = viewModel(activity).posterDataLiveData.value?.item?.itemId

    private fun view(activity: ImagePosterActivity) =
        fragment(activity).requireView().requireViewById<ImagePosterView>(R.id.imagePosterView)

    private fun select(activity: ImagePosterActivity, position: Int) {
        // Drains the looper first so the list has bound its rows; for an unbound row
        // findViewHolderForAdapterPosition returns null and the !! fails the test.
        idle()
        val list = fragment(activity).requireView().requireViewById<RecyclerView>(R.id.posterItemRecyclerView)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs what the code hands to the main thread, as it comes, until [condition] holds. */
    private fun runUntil(condition: () -> Boolean) {
        idle()
        while (!condition()) {
            // poll waits up to 10 ms so the loop does not spin when nothing is queued. The looper
            // is drained after each task because a task may post more work.
            mainTasks.poll(10, TimeUnit.MILLISECONDS)?.run()
            idle()
        }
    }

    private fun snapshot(activity: ImagePosterActivity, name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private companion object {
        /**
         * PERSON is the rectangle colour drawn in open; the other three are the colours the
         * assertions expect from the sunset and neon layers.
         */
        val PERSON = Color.rgb(30, 120, 200)
        val SUNSET_BACKGROUND = Color.rgb(255, 112, 67)
        val SUNSET_BAND = Color.rgb(26, 35, 126)
        val NEON_BACKGROUND = Color.rgb(106, 27, 154)
    }
}
