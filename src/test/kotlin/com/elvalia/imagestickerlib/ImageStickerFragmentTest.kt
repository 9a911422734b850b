/*
 * Drives the sticker tool through the fragment and through StickerEditView on its own. The first
 * test waits for the sticker list from a local CDN, taps two stickers onto a white photo, drags
 * one aside and checks the applied result's pixels. The second scales a lone sticker with two
 * fingers and removes it by its delete mark. Main-thread Rx work goes into mainThreadTasks and is
 * run only by runMainUntil, between passes of the looper, so the test thread decides when it runs.
 */
package com.elvalia.imagestickerlib

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.cdnstub.LocalCdnServer
import com.elvalia.common_libs.CdnConfig
import com.elvalia.imagestickerlib.view.StickerEditView
import com.elvalia.stickerlibdata.resetStickerDataSingletons
import com.squareup.picasso.PicassoProvider
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageStickerFragmentTest {

    private lateinit var cdn: LocalCdnServer
    /**
     * Filled by the main-thread scheduler handler set in setUp and emptied only by runMainUntil,
     * one task per pass.
     */
    private val mainThreadTasks = LinkedBlockingQueue<Runnable>()

    @Before
    fun setUp() {
        cdn = LocalCdnServer.start()
        System.setProperty(CdnConfig.BASE_URL_PROPERTY, cdn.baseUrl)
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // What the code hands to the main thread waits here until the test runs it.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.from { mainThreadTasks.put(it) } }
    }

    @After
    fun tearDown() {
        // Undoes the scheduler redirection so the next test does not queue its work here.
        RxAndroidPlugins.reset()
        cdn.stop()
        resetStickerDataSingletons()
    }

    @Test
    fun tappedStickerGoesOnThePhotoAndApplyDrawsItWhereItWasMoved() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val containerId = View.generateViewId()
        activity.setContentView(FrameLayout(activity).apply { id = containerId })
        val photo = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val results = mutableListOf<Bitmap>()
        val fragment = ImageStickerFragment.newInstance().apply {
            setBitmap(photo)
            setApplyListener { results += it }
        }
        activity.supportFragmentManager.beginTransaction().add(containerId, fragment).commitNow()
        // Looked up on every call because the list may not exist yet, which the null-safe item
        // count below allows for.
        val recycler = { activity.findViewById<RecyclerView>(net.elvalia.stickerkeyboardlib.R.id.recyclerViewStickers) }
        // More than two items, so that positions 1 and 2 can be tapped.
        runMainUntil { (recycler()?.adapter?.itemCount ?: 0) > 2 }
        // Moves the looper clock on by a second so work posted with a delay also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val editView = activity.findViewById<StickerEditView>(R.id.stickerEditView)!!

        recycler()!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // One tap adds one sticker.
        assertEquals(1, editView.stickerCount)
        // The sticker is put in the middle of the photo; one finger moves it to the right.
        val x = editView.width / 2f
        val y = editView.height / 2f
        // Down, a move of 80 and up at the same height: a drag straight to the right.
        editView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        editView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x + 80, y, 0))
        editView.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x + 80, y, 0))
        recycler()!!.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        writePng(activity.window.decorView, "image_sticker_tool.png")

        activity.findViewById<View>(R.id.imageViewApply)!!.performClick()

        // The apply listener must have been called once; the result keeps the photo's width of
        // 600.
        val result = results.single()
        assertEquals(600, result.width)
        // The moved sticker covers the photo's middle right; the second one stays in the middle.
        assertNotEquals(Color.WHITE, result.getPixel(500, 200))
        // The top right corner at 560, 60 stays white, so the moved sticker does not reach that
        // far.
        assertEquals(Color.WHITE, result.getPixel(560, 60))
        assertNotEquals(Color.WHITE, result.getPixel(300, 200))
    }

    @Test
    fun twoFingersScaleAStickerAndItsDeleteMarkRemovesIt() {
        // A view with no fragment around it, laid out at 300 x 300 and given a photo of the same
        // size.
        val view = StickerEditView(RuntimeEnvironment.getApplication())
        view.layout(0, 0, 300, 300)
        view.setPhoto(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) })
        view.addSticker(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) })
        // Before any gesture, the 10 x 10 red sticker does not reach 40, 150.
        assertEquals(Color.WHITE, view.getResultBitmap()!!.getPixel(40, 150))

        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 140f to 150f))
        // The action carries pointer index 1 in its upper bits, marking the second finger as the
        // one going down.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 140f to 150f, 160f to 150f))
        // The fingers go from 20 apart (140 to 160) to 60 apart (120 to 180), three times the
        // distance.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 120f to 150f, 180f to 150f))
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 120f to 150f, 180f to 150f))
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 120f to 150f))
        // Scaled up, the sticker now reaches 40, 150.
        assertEquals(Color.RED, view.getResultBitmap()!!.getPixel(40, 150))

        // Three times as large about the middle: its top left corner, with the delete mark, is at 0, 0.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 2f to 2f))
        // The tap near the corner removes the only sticker, and the pixel is white again.
        assertEquals(0, view.stickerCount)
        assertEquals(Color.WHITE, view.getResultBitmap()!!.getPixel(40, 150))
    }

    /**
     * Pointer ids run 0, 1, and so on in the order of the points, and each event has a down time
     * and an event time of 0.
     */
    private fun touch(action: Int, vararg points: Pair<Float, Float>): MotionEvent {
        val properties = points.indices.map { MotionEvent.PointerProperties().apply { id = it } }.toTypedArray()
        val coords = points.map { MotionEvent.PointerCoords().apply { x = it.first; y = it.second } }.toTypedArray()
        return MotionEvent.obtain(0, 0, action, points.size, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
    }

    private fun writePng(view: View, name: String) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Written under the target folder as a full-quality PNG.
        File("target", name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Idles the looper first; then, until condition holds, runs at most one queued task, waiting
     * up to 10 ms for one, and idles again so the looper work it posts runs too. The loop has no
     * time limit.
     */
    private fun runMainUntil(condition: () -> Boolean) {
        shadowOf(Looper.getMainLooper()).idle()
        while (!condition()) {
            // work the code posts to the looper instead comes in between
            mainThreadTasks.poll(10, TimeUnit.MILLISECONDS)?.run()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
