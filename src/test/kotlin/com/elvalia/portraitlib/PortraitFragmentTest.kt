/*
 * Drives the portrait tool through a real fragment in a Robolectric activity with native graphics,
 * so pixels of the drawn result can be read back. Each test starts a local CDN server and points
 * the CDN base URL property at it before the fragment is added, so remote items load from that
 * server; teardown stops it, clears the property and empties the recorder's static field. The
 * helpers find views by child position in the fragment root: the portrait view first, the
 * controller second, the action row third. Loads finish on other threads, so the tests poll with
 * waitUntil instead of idling once.
 */
package com.elvalia.portraitlib

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.cdnstub.LocalCdnServer
import com.elvalia.common_libs.CdnConfig
import com.elvalia.filebox.recorder.client.RoomRecorderCreator
import com.elvalia.portraitlib.databinding.ItemPortraitImageBinding
import com.elvalia.portraitlib.view.portrait.PortraitControllerView
import com.elvalia.portraitlib.view.portrait.PortraitView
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
import java.time.Duration

/**
 * Runs the tool from its entry as the photo editor will: a 60x80 photo of a skin-coloured person
 * (x 20..40, y 20..75) on plain green. Colour pair 3 draws the item in #EC5252 over #C84646.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PortraitFragmentTest {

    private lateinit var cdn: LocalCdnServer
    private lateinit var activity: AppCompatActivity
    private lateinit var fragment: PortraitFragment

    @Before
    fun setUp() {
        // The server runs and its URL is in the system property before the fragment exists, so any
        // CDN request the tool makes reaches this server.
        cdn = LocalCdnServer.start()
        System.setProperty(CdnConfig.BASE_URL_PROPERTY, cdn.baseUrl)
        // Image loads in the item lists go through Picasso, whose provider is started here by
        // hand.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = CONTAINER_ID })
        fragment = PortraitFragment.newInstance()
        // The photo is given before the commit, so the fragment holds it when its view is created.
        fragment.setBitmap(photo())
        // commitNow runs the transaction at once, so requireView works as soon as setUp returns.
        activity.supportFragmentManager.beginTransaction().add(CONTAINER_ID, fragment).commitNow()
        idle()
    }

    @After
    fun tearDown() {
        // Finishing and idling first lets the destroy callbacks run while the server is still up.
        activity.finish()
        idle()
        cdn.stop()
        System.clearProperty(CdnConfig.BASE_URL_PROPERTY)
        // Sets the static recorder field to null by reflection, so no recorder built in this
        // test's context carries into the next test.
        RoomRecorderCreator::class.java.getDeclaredField("recorder").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun choosingAnItemAndAColourPairDrawsTheEffectBehindThePerson() {
        // Before any choice the result is the photo itself: (2,2) lies in the green outside the
        // person at x 20..40.
        assertEquals(Color.rgb(20, 160, 40), result().getPixel(2, 2))
        // The list fills asynchronously; position 0 clears the item, as the end of this test
        // shows, and position 2 is the remote item of the next test.
        waitUntil { portraitList().adapter!!.itemCount == 3 }
        portraitList().itemAt(1).performClick()
        colorList().itemAt(3).performClick()

        // The asset circle, stretched over the photo, in the portrait colour; the corners in the
        // background colour; the person in front.
        waitUntil { result().getPixel(10, 40) == Color.parseColor("#EC5252") }
        // (1,1) is a corner the stretched circle does not reach, so it shows the background colour
        // of pair 3.
        assertEquals(Color.parseColor("#C84646"), result().getPixel(1, 1))
        // (30,50) is inside the person (x 20..40, y 20..75), so skin stays on top of the effect.
        assertEquals(Color.rgb(230, 180, 150), result().getPixel(30, 50))
        // Renders the whole screen to target/portrait_tool.png for viewing.
        writePng("portrait_tool")

        // The action row under the controller: apply hands on the drawn picture, cancel nothing.
        val applied = mutableListOf<Bitmap>()
        var cancelled = 0
        // Listeners are set only after drawing, so they record just the two clicks below.
        fragment.setApplyListener { applied += it }
        fragment.setCancelListener { cancelled++ }
        (root.getChildAt(2) as android.view.ViewGroup).getChildAt(1).performClick()
        // sameAs compares pixels, so the applied bitmap must match the current result exactly.
        assertTrue(applied.single().sameAs(result()))
        (root.getChildAt(2) as android.view.ViewGroup).getChildAt(0).performClick()
        // Apply ran once and cancel once, and cancel added no bitmap.
        assertEquals(1 to 1, applied.size to cancelled)

        // Position 0 removes the item, so (10,40) is back to the photo's green.
        portraitList().itemAt(0).performClick()
        assertEquals(Color.rgb(20, 160, 40), result().getPixel(10, 40))
    }

    @Test
    fun aRemoteItemIsDownloadedThenDrawn() {
        waitUntil { portraitList().adapter!!.itemCount == 3 }
        // The colour pair is chosen first here, so the remote item is drawn in pair 3 as soon as
        // it arrives.
        colorList().itemAt(3).performClick()
        portraitList().itemAt(2).performClick()
        // Right after the click the remote entry shows its loading indicator, before the download
        // has finished.
        assertEquals(View.VISIBLE, remoteItem().viewState!!.getLoadingVisibility())

        // The remote shape is the top half band.
        waitUntil { result().getPixel(10, 10) == Color.parseColor("#EC5252") }
        // Once the shape is drawn the indicator is gone.
        assertEquals(View.GONE, remoteItem().viewState!!.getLoadingVisibility())
        // (10,70) lies in the bottom half, outside the top band, so it keeps the background
        // colour.
        assertEquals(Color.parseColor("#C84646"), result().getPixel(10, 70))
        // (30,30) is inside the person, who stays in front of the band.
        assertEquals(Color.rgb(230, 180, 150), result().getPixel(30, 30))
    }

    /**
     * Its children are, in order, the portrait view, the controller and the action row.
     */
    private val root get() = fragment.requireView() as android.view.ViewGroup

    private fun result() = (root.getChildAt(0) as PortraitView).getResultBitmap()!!

    private val controller get() = root.getChildAt(1) as PortraitControllerView

    private fun portraitList(): RecyclerView = controller.findViewById<RecyclerView>(R.id.portraitRecyclerView)!!

    private fun colorList(): RecyclerView = controller.findViewById<RecyclerView>(R.id.recyclerViewColorSelection)!!

    /**
     * The binding of the view at position 2 carries the viewState whose loading visibility the
     * remote test checks.
     */
    private fun remoteItem() = DataBindingUtil.getBinding<ItemPortraitImageBinding>(portraitList().itemAt(2))!!

    /**
     * Lays the list out 4000 wide so every entry gets a view holder;
     * findViewHolderForAdapterPosition is null for positions not laid out.
     */
    private fun RecyclerView.itemAt(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        layout(0, 0, 4000, 300)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The rect's right and bottom edges are exclusive, so the person covers pixel columns 20..39
     * and rows 20..75.
     */
    private fun photo() = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).apply {
        Canvas(this).apply {
            drawColor(Color.rgb(20, 160, 40))
            drawRect(20f, 20f, 40f, 76f, Paint().apply { color = Color.rgb(230, 180, 150) })
        }
    }

    private fun writePng(name: String) {
        val view = activity.window.decorView
        // Lays out the decor view at an exact 360x640 so the PNG has a fixed size.
        view.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 360, 640)
        val bitmap = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the main looper, while loads finish on other threads, until [condition] holds. The limit
     * only ends a test whose condition never comes; no step is timed.
     */
    private fun waitUntil(condition: () -> Boolean) {
        // 120 seconds from the first check.
        val limit = System.currentTimeMillis() + 120_000
        while (!condition()) {
            check(System.currentTimeMillis() < limit) { "The condition never came" }
            // idleFor advances the main looper's clock 20 ms and runs what falls due; the sleep
            // gives background threads time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    private companion object {
        /**
         * generateViewId gives an id unique in this process, so the container cannot share an id
         * with a view inside the tool.
         */
        val CONTAINER_ID = View.generateViewId()
    }
}
