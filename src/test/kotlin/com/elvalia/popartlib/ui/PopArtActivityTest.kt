/*
 * Drives the pop art activity on a generated 120x160 PNG and checks PopArtView's result bitmap as
 * filters, the seekbar, the mask editor and a deep link change it; a separate test covers a photo
 * that cannot be read. Main-thread Rx work is queued as in the editor test, and runUntil drains it
 * while idling the main looper. open keeps the ActivityController so a test can recreate the
 * activity, and each wait ends when the view model's HDR result is Completed.
 */
package com.elvalia.popartlib.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.duotonelib.hdr.HdrResult
import com.elvalia.imagesharelib.ui.ImageShareActivity
import com.elvalia.maskeditlib.ui.view.MaskEditView
import com.elvalia.popartlib.R
import com.elvalia.popartlib.model.PopArtFilter
import com.elvalia.popartlib.ui.view.PopArtView
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h720dp")
class PopArtActivityTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val mainTasks = LinkedBlockingQueue<Runnable>()
    /**
     * Set by open; the first test recreates the activity through it.
     */
    private lateinit var controller: ActivityController<PopArtActivity>

    @Before
    fun setUp() {
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.from { mainTasks.put(it) } }
    }

    @After
    fun tearDown() = RxAndroidPlugins.reset()

    /**
     * Checks the background colour of the first two filters, the seekbar's range from the plain
     * HDR result to the full filter, and that Apply starts the share screen only once, even across
     * recreation.
     */
    @Test
    fun choosingAFilterAndMovingTheSeekbarChangeTheResultWhichIsSavedAndShared() {
        val activity = open()
        val view = activity.requireViewById<PopArtView>(R.id.popArtView)
        // The HDR result before any filter is applied; seekbar 0 must reproduce it.
        val lit = (viewModel(activity).hdrResultLiveData.value as HdrResult.Completed).hdrAppliedBitmap!!
        val first = view.createResultBitmap()!!
        // (5, 5) lies in the grey area outside the figure, which each filter turns into its
        // background colour.
        assertEquals(PopArtFilter.ALL[0].backgroundColor, first.getPixel(5, 5))

        select(activity, 1)
        val second = view.createResultBitmap()!!
        assertEquals(PopArtFilter.ALL[1].backgroundColor, second.getPixel(5, 5))
        // (60, 90) lies inside the figure (x 35..84, y 30..149), where the two filters must give
        // different colours.
        assertNotEquals(first.getPixel(60, 90), second.getPixel(60, 90))

        val seekBar = activity.requireViewById<SeekBar>(R.id.seekbar)
        seekBar.progress = 0
        assertEquals(lit.getPixel(60, 90), view.createResultBitmap()!!.getPixel(60, 90))
        seekBar.progress = 50
        // At 50 the background is blended: neither the plain HDR pixel nor the filter colour.
        val half = view.createResultBitmap()!!.getPixel(5, 5)
        assertNotEquals(lit.getPixel(5, 5), half)
        assertNotEquals(PopArtFilter.ALL[1].backgroundColor, half)
        seekBar.progress = 100
        snapshot(activity)

        activity.requireViewById<View>(R.id.layoutApply).performClick()
        runUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(ImageShareActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Turning the screen does not open the share screen again.
        val turned = controller.recreate().get()
        runUntil { viewModel(turned).hdrResultLiveData.value is HdrResult.Completed }
        // Checked after the recreated activity has loaded again, so an extra start would already
        // have happened.
        assertNull(shadowOf(turned).nextStartedActivity)
    }

    @Test
    fun clearingTheMaskInTheMaskEditorTurnsThatAreaIntoBackground() {
        val activity = open()
        val view = activity.requireViewById<PopArtView>(R.id.popArtView)
        // At the start, (60, 90) inside the figure is not background.
        assertNotEquals(PopArtFilter.ALL[0].backgroundColor, view.createResultBitmap()!!.getPixel(60, 90))

        activity.requireViewById<View>(R.id.imageViewEdit).performClick()
        idle()
        val maskEditView = activity.requireViewById<MaskEditView>(com.elvalia.maskeditlib.R.id.maskEditView)
        // The editor opens with the clearing brush: one stroke across the middle of the mask.
        val y = maskEditView.height / 2f
        val time = SystemClock.uptimeMillis()
        // Down at the left edge, a move to the middle and up at the right edge, all at half
        // height: one stroke across the width.
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to maskEditView.width / 2f, MotionEvent.ACTION_UP to maskEditView.width.toFloat())
            .forEach { (action, x) -> maskEditView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0)) }
        activity.requireViewById<View>(com.elvalia.maskeditlib.R.id.buttonApply).performClick()
        // Waits until the edited mask has reached the view model's completed result.
        runUntil { (viewModel(activity).hdrResultLiveData.value as HdrResult.Completed).editedMaskBitmap != null }

        // The erased strip now shows the first filter's background colour.
        assertEquals(PopArtFilter.ALL[0].backgroundColor, view.createResultBitmap()!!.getPixel(60, 80))
    }

    @Test
    fun aDeepLinkChoosesItsFilter() {
        val activity = open(DeepLinkResult.PopArtDeepLinkData("pop_red"))
        assertEquals("pop_red", activity.requireViewById<PopArtView>(R.id.popArtView).filter!!.id)
        // "pop_red" is expected as the filter at index 2 of the list.
        assertEquals(2, viewModel(activity).selectedFilterChangedLiveData.value!!.newSelectedIndex)
    }

    @Test
    fun anUnreadablePhotoShowsTheErrorAndClosesTheScreen() {
        // The path is never written, so loading the photo fails.
        val activity = Robolectric.buildActivity(
            PopArtActivity::class.java,
            PopArtActivity.newIntent(context, File(context.cacheDir, "missing.jpg").path, 400, null)
        ).setup().get()
        runUntil { activity.isFinishing }
        assertEquals(context.getString(R.string.pop_art_lib_image_error), ShadowToast.getTextOfLatestToast())
    }

    private fun open(deepLinkData: DeepLinkResult.PopArtDeepLinkData? = null): PopArtActivity {
        controller = Robolectric.buildActivity(
            PopArtActivity::class.java,
            PopArtActivity.newIntent(context, photoFile().path, 400, deepLinkData)
        ).setup()
        val activity = controller.get()
        runUntil { viewModel(activity).hdrResultLiveData.value is HdrResult.Completed }
        return activity
    }

    /**
     * Reads the model scoped to the PopArtFragment; first throws if no such fragment is present.
     */
    private fun viewModel(activity: PopArtActivity) = ViewModelProvider(
        activity.supportFragmentManager.fragments.first { it is PopArtFragment }
    )[PopArtViewModel::class.java]

    private fun select(activity: PopArtActivity, position: Int) {
        // Idles so the list is laid out; the holder lookup throws if that position is not shown.
        idle()
        val list = activity.requireViewById<RecyclerView>(R.id.maskRecyclerView)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** A grey photo with a coloured figure in its middle. */
    private fun photoFile(): File {
        // Grey everywhere, then a 50x120 figure drawn at (35, 30), covering x 35..84 and y
        // 30..149.
        val photo = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888)
        photo.eraseColor(Color.rgb(200, 200, 200))
        val figure = Bitmap.createBitmap(50, 120, Bitmap.Config.ARGB_8888)
        for (y in 0 until 120) for (x in 0 until 50) {
            // One colour for the figure's top 40 rows and another below, so the figure has two
            // areas.
            figure.setPixel(x, y, if (y < 40) Color.rgb(90, 30, 140) else Color.rgb(180, 60, 40))
        }
        Canvas(photo).drawBitmap(figure, 35f, 30f, null)
        val file = File(context.cacheDir, "pop_art_photo.png")
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /**
     * Only the main looper is idled; these screens need no font looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Same loop as in the editor test: it runs one queued main-thread task per pass until the
     * condition holds, with no limit on passes.
     */
    private fun runUntil(condition: () -> Boolean) {
        idle()
        while (!condition()) {
            mainTasks.poll(10, TimeUnit.MILLISECONDS)?.run()
            idle()
        }
    }

    /**
     * Writes the screen under target relative to the working folder; nothing compares it.
     */
    private fun snapshot(activity: PopArtActivity) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/popart.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
