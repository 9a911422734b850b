/*
 * Opens the sketch tool in a host activity against local sketch and CDN servers, waits for the
 * line art to arrive, then checks the drawn pixels as modes, colours, stroke width and saving
 * change them. Each test goes through openWithLineArt, which blocks on the view model's sketch
 * result and then idles the main looper so the drawing is in place. The servers' addresses reach
 * the code through system properties that setUp sets and tearDown clears. shot renders the sketch
 * view into a bitmap and count tallies its pixels by a predicate, and every pixel check rests on
 * these two.
 */
package com.elvalia.imagesketchlib

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.android_core.data.Status
import com.elvalia.cdnstub.LocalCdnServer
import com.elvalia.common_libs.CdnConfig
import com.elvalia.filebox.recorder.client.RoomRecorderCreator
import com.elvalia.imagesketchlib.editview.SketchViewModel
import com.elvalia.imagesketchlib.sketchview.SketchView
import com.elvalia.montagenscolagem.R as AppR
import com.elvalia.sketchstub.LocalSketchServer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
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
import java.io.File

/**
 * Native graphics mode makes Robolectric really draw, so the pixel counts below see actual line
 * art.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SketchEditFragmentTest {

    private lateinit var sketchServer: LocalSketchServer
    private lateinit var cdnServer: LocalCdnServer

    @Before
    fun setUp() {
        // Picasso takes its context from its provider, which Robolectric does not start by itself.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        sketchServer = LocalSketchServer.start()
        cdnServer = LocalCdnServer.start()
        // The addresses are set before any activity opens in a test and cleared in tearDown, so no
        // later test is left pointing at a stopped server.
        System.setProperty(SketchViewModel.SKETCH_SERVICE_URL_PROPERTY, sketchServer.url)
        System.setProperty(CdnConfig.BASE_URL_PROPERTY, cdnServer.baseUrl)
    }

    @After
    fun tearDown() {
        sketchServer.stop()
        cdnServer.stop()
        System.clearProperty(SketchViewModel.SKETCH_SERVICE_URL_PROPERTY)
        System.clearProperty(CdnConfig.BASE_URL_PROPERTY)
        // Drops the io scheduler handler that the save test installs, so it does not carry into
        // the next test.
        RxJavaPlugins.reset()
        // FileBox's records live in this test's app data, which goes with it.
        RoomRecorderCreator::class.java.getDeclaredField("recorder").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun openingDrawsTheLineArtAndModeColourAndStrokeChangeTheDrawing() {
        val activity = openWithLineArt()
        // Opening makes exactly one request to the sketch service.
        assertEquals(1, sketchServer.requestCount)
        assertEquals(View.GONE, activity.findViewById<View>(AppR.id.frameLayoutLoading)!!.visibility)

        val glow = shot(activity, "sketch-glow")
        // White lines on black, with the pink glow of the first glow colour around them.
        assertTrue(count(glow) { it == Color.WHITE } > 100)
        assertTrue(count(glow) { Color.red(it) > 120 && Color.green(it) < 110 && Color.blue(it) > 80 } > 100)
        // More than a third of the view must stay black; for example, a 400 x 300 view would need
        // over 40,000 black pixels.
        assertTrue(count(glow) { it == Color.BLACK } > glow.width * glow.height / 3)

        val modes = activity.findViewById<LinearLayout>(R.id.linearLayoutSketchModes)!!
        val shots = mutableListOf(glow)
        // Each mode is chosen by the child at its ordinal, so the mode strip's children must
        // follow the enum's order.
        for (mode in listOf(SketchMode.SKETCH_DEFAULT, SketchMode.SKETCH_GLITCH, SketchMode.SKETCH_BG)) {
            modes.getChildAt(mode.ordinal).performClick()
            idle()
            val drawn = shot(activity, null)
            // A new drawing must differ from every earlier one, the glow drawing included.
            assertTrue("$mode draws like another mode", shots.none { it.sameAs(drawn) })
            shots += drawn
        }
        // The list holds glow, default, glitch and background in that order, so index 2 is the
        // glitch drawing.
        val glitch = shots[2]
        // The glitch drawing needs over 50 strongly red pixels and over 50 strongly blue ones.
        assertTrue(count(glitch) { Color.red(it) > 200 && Color.green(it) < 80 } > 50)
        assertTrue(count(glitch) { Color.red(it) < 80 && Color.blue(it) > 200 } > 50)

        // Back to the default mode, whose white lines give the count that the coloured lines must
        // match.
        modes.getChildAt(SketchMode.SKETCH_DEFAULT.ordinal).performClick()
        idle()
        val white = shot(activity, null)
        colorItem(activity, 2).performClick() // #ff5252
        idle()
        val red = shot(activity, "sketch-red")
        assertEquals(0, count(red) { it == Color.WHITE })
        assertTrue(count(red) { it == Color.parseColor("#ff5252") } > 100)
        // Equal counts of white and red pixels mean the colour item recolours the lines without
        // changing their shape.
        assertEquals(count(white) { it == Color.WHITE }, count(red) { it == Color.parseColor("#ff5252") })

        // Tapping the sketch image opens the edit controls and hides the app bar.
        activity.findViewById<View>(R.id.imageViewSketchEdit)!!.performClick()
        idle()
        assertEquals(View.INVISIBLE, activity.findViewById<View>(AppR.id.appBarLayout)!!.visibility)
        val seekBar = activity.findViewById<SeekBar>(R.id.seekBarSketchStroke)!!
        seekBar.progress = 35
        // Setting progress alone reports the change as not from the user, so the listener is
        // called here with fromUser true.
        shadowOf(seekBar).onSeekBarChangeListener.onProgressChanged(seekBar, 35, true)
        idle()
        val thick = shot(activity, null)
        // The thicker stroke must cover more than half again as many non-black pixels: with 1,000
        // at the thin stroke, the thick one needs over 1,500.
        assertTrue(count(thick) { it != Color.BLACK } > count(red) { it != Color.BLACK } * 3 / 2)
    }

    @Test
    fun singleBackgroundModeDownloadsTheBackgroundAndDrawsTheLinesOverIt() {
        val activity = openWithLineArt()
        val viewModel = activity.fragment.sketchViewModel

        activity.findViewById<LinearLayout>(R.id.linearLayoutSketchModes)!!
            .getChildAt(SketchMode.SKETCH_SINGLE_BG.ordinal).performClick()
        // Blocks until the background download leaves LOADING; the idle after it lets the main
        // thread draw the result.
        val background = viewModel.backgroundObservable.filter { it.status != Status.LOADING }.blockingFirst()
        assertEquals(Status.SUCCESS, background.status)
        idle()

        assertEquals(View.GONE, activity.findViewById<View>(AppR.id.layoutSavingLoading)!!.visibility)
        // The first background item is marked selected.
        assertTrue(viewModel.backgroundItemViewStates[0].isSelected)
        val drawn = shot(activity, "sketch-single-bg")
        assertTrue(count(drawn) { it == Color.WHITE } > 100)
        // The gradient of background 1 fills the rest of the drawing.
        assertTrue(count(drawn) { it != Color.WHITE && it != Color.BLACK && Color.alpha(it) == 255 } > drawn.width * drawn.height / 3)
    }

    @Test
    fun saveReturnsTheDrawingAtTheLineArtsSize() {
        val activity = openWithLineArt()

        // With io work run on the calling thread, the save completes inside the click and the
        // idle, before results is read.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        activity.findViewById<View>(R.id.layoutSave)!!.performClick()
        idle()

        // single fails if the apply listener was called zero times or more than once.
        val result = activity.results.single()
        // The result takes the line art's size, 2048 x 1536, not the 400 x 300 photo's; both are
        // 4:3.
        assertEquals(2048, result.width)
        assertEquals(1536, result.height)
        assertTrue(count(result) { it == Color.WHITE } > 1000)
    }

    @Test
    fun aServiceThatCannotBeReachedReachesTheErrorListener() {
        // With the sketch server stopped before the fragment opens, its request fails.
        sketchServer.stop()
        val activity = Robolectric.buildActivity(SketchHostActivity::class.java).setup().get()
        activity.open(photo())

        val sketch = activity.fragment.sketchViewModel.sketchSvgObservable
            .filter { it.status != Status.LOADING }.blockingFirst()
        idle()

        assertEquals(Status.ERROR, sketch.status)
        // The error listener received exactly one error, the one the view model reported.
        assertEquals(listOf(sketch.error), activity.errors)
    }

    /**
     * Builds the host, opens the photo, waits for a non-LOADING sketch result and requires it to
     * be SUCCESS, then idles the looper so the views reflect it.
     */
    private fun openWithLineArt(): SketchHostActivity {
        val activity = Robolectric.buildActivity(SketchHostActivity::class.java).setup().get()
        activity.open(photo())
        val sketch = activity.fragment.sketchViewModel.sketchSvgObservable
            .filter { it.status != Status.LOADING }.blockingFirst()
        assertEquals(Status.SUCCESS, sketch.status)
        idle()
        return activity
    }

    /**
     * A 400 x 300 photo: a dark disc and a red square on light grey.
     */
    private fun photo(): Bitmap {
        val photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(photo)
        canvas.drawColor(Color.rgb(230, 230, 230))
        canvas.drawCircle(130f, 150f, 80f, Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(30, 30, 60) })
        canvas.drawRect(250f, 70f, 350f, 170f, Paint().apply { color = Color.rgb(200, 30, 30) })
        return photo
    }

    /**
     * findViewHolderForAdapterPosition finds only holders that are laid out, so the item must be
     * on screen or the !! throws.
     */
    private fun colorItem(activity: SketchHostActivity, position: Int): View {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewSketchItems)!!
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The sketch view as drawn; written to target/[name].png when named.
     */
    private fun shot(activity: SketchHostActivity, name: String?): Bitmap {
        val view = activity.findViewById<SketchView>(AppR.id.sketchView)!!
        // The bitmap takes the view's current size, so the view must already be laid out with a
        // non-zero size.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the target folder must exist for the
        // stream to open.
        name?.let { File("target/$it.png").outputStream().use { out -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) } }
        return bitmap
    }

    private fun count(bitmap: Bitmap, predicate: (Int) -> Boolean): Int {
        val pixels = IntArray(bitmap.width * bitmap.height)
        // Reads every pixel row by row, with the bitmap width as the stride.
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return pixels.count(predicate)
    }

    /**
     * Runs every task on the main looper that is due now, without moving its clock on.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
