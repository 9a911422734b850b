/*
 * Drives the light fx tool in LightFxHostActivity with a local CDN serving remote fx. Main-thread
 * Rx tasks go into mainTasks and run only inside runUntil, interleaved with looper idles. open()
 * builds the host, opens the tool with an optional deep link and waits for the four fx items. The
 * tests then select rows by adapter position, wait on the view model's selected-bitmap LiveData,
 * and compare the overlay's result pixel at (100, 75) with the host's photo colour. One test moves
 * a served file aside to make its download fail, and puts it back in finally.
 */
package com.elvalia.imagefxlib

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.cdnstub.LocalCdnServer
import com.elvalia.common_libs.CdnConfig
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.filebox.recorder.client.RoomRecorderCreator
import com.elvalia.imagefxlib.selection.ImageFxItemViewState
import com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusView
import com.squareup.picasso.PicassoProvider
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
@Config(qualifiers = "w480dp-h720dp")
class LightFxFragmentTest {

    private lateinit var cdn: LocalCdnServer

    /** What the code hands to the main thread scheduler; the test runs it. */
    private val mainTasks = LinkedBlockingQueue<Runnable>()

    @Before
    fun setUp() {
        // Picasso takes its context from its provider, which Robolectric does not start.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // The server is started and its URL set before any host is built.
        cdn = LocalCdnServer.start()
        System.setProperty(CdnConfig.BASE_URL_PROPERTY, cdn.baseUrl)
        // Main-thread Rx tasks are queued here; they run only inside runUntil.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.from { mainTasks.put(it) } }
    }

    @After
    fun tearDown() {
        RxAndroidPlugins.reset()
        cdn.stop()
        System.clearProperty(CdnConfig.BASE_URL_PROPERTY)
        // Nulls the static recorder field, so the next test does not reuse the instance created
        // during this one.
        RoomRecorderCreator::class.java.getDeclaredField("recorder").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun openingListsTheFxAndARemoteOneIsDownloadedAndDrawnAtTheChosenAlpha() {
        val activity = open(null)
        // items() keeps only fx item view states, so other entries in the list do not appear here.
        assertEquals(
            listOf("flare_gold", "bokeh_blue", "leak_red", "leak_green"),
            items(activity).map { it.fxDataModel.fx.fxId }
        )

        // Adapter positions run one ahead of items(): position 3 is leak_red, at index 2 in the
        // list above.
        select(activity, 3)
        runUntil { viewModel(activity).selectedFXBitmapLiveData.value?.fxItem?.fxId == "leak_red" }

        val fragmentView = activity.fragment.requireView()
        // Progress 100 gives a colour unlike the photo, 0 shows the photo unchanged, and 100 again
        // gives the same pixel, so the blend is not compounded across changes.
        fragmentView.requireViewById<android.widget.SeekBar>(R.id.seekBarAlpha).progress = 100
        val full = centre(activity)
        fragmentView.requireViewById<android.widget.SeekBar>(R.id.seekBarAlpha).progress = 0
        assertEquals(LightFxHostActivity.PHOTO_COLOR, centre(activity))
        fragmentView.requireViewById<android.widget.SeekBar>(R.id.seekBarAlpha).progress = 100
        assertNotEquals(LightFxHostActivity.PHOTO_COLOR, full)
        assertEquals(full, centre(activity))

        // Holding the compare button shows the photo alone.
        val diff = fragmentView.requireViewById<View>(R.id.imageViewDiff)
        // While the compare button is held down, the photo is shown alone; on release the blend
        // returns.
        diff.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        assertEquals(LightFxHostActivity.PHOTO_COLOR, centre(activity))
        diff.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertEquals(full, centre(activity))

        // Writes the window to target/light_fx.png; nothing is asserted on it.
        snapshot(activity, "light_fx")
    }

    @Test
    fun applyReturnsTheBlendedBitmapForAFreeFxAndShowsTheSheetForAProOne() {
        val activity = open(null)
        val fragmentView = activity.fragment.requireView()
        val sheet = fragmentView.requireViewById<RewardedAndPlusView>(R.id.rewardedAndPlusView)

        // bokeh_blue is a pro item: apply opens the rewarded and plus sheet and hands back
        // nothing.
        select(activity, 2)
        runUntil { viewModel(activity).selectedFXBitmapLiveData.value?.fxItem?.fxId == "bokeh_blue" }
        fragmentView.requireViewById<View>(R.id.imageViewApply).performClick()
        idle()
        assertTrue(sheet.isVisible)
        assertTrue(activity.appliedBitmaps.isEmpty())

        // The stand-in ad grants no reward: still nothing is applied.
        sheet.requireViewById<View>(com.elvalia.rewardedandplusuilib.R.id.rewardedHolder).performClick()
        idle()
        // The toast with the not-earned string shows that the reward path ran without granting
        // anything.
        assertEquals(activity.getString(R.string.light_fx_reward_not_earned), ShadowToast.getTextOfLatestToast())
        fragmentView.requireViewById<View>(R.id.imageViewApply).performClick()
        assertTrue(activity.appliedBitmaps.isEmpty())
        sheet.requireViewById<View>(com.elvalia.rewardedandplusuilib.R.id.plusHolder).performClick()
        // The plus option reports the selected pro item's id to the host.
        assertEquals(listOf("bokeh_blue"), activity.proItemClicks)

        select(activity, 1)
        runUntil { viewModel(activity).selectedFXBitmapLiveData.value?.fxItem?.fxId == "flare_gold" }
        // Choosing a free fx hides the sheet.
        assertFalse(sheet.isVisible)
        fragmentView.requireViewById<View>(R.id.imageViewApply).performClick()
        // Apply for a free fx hands back exactly one bitmap, 200 px wide, whose centre differs
        // from the photo.
        val applied = activity.appliedBitmaps.single()
        assertEquals(200, applied.width)
        assertNotEquals(LightFxHostActivity.PHOTO_COLOR, applied.getPixel(100, 75))
    }

    @Test
    fun aFailedDownloadShowsItsErrorAndCanBeRetried() {
        // Renaming the served leak_green resource aside makes its download fail.
        val served = File(LocalCdnServer::class.java.classLoader!!.getResource("cdn/fx-overlay-v2/leak_green.png").toURI())
        val away = File(served.path + ".away")
        assertTrue(served.renameTo(away))
        try {
            val activity = open(null)
            select(activity, 4)
            // leak_green is at index 3 in items() and at adapter position 4.
            runUntil { items(activity)[3].isError() }
            assertEquals(View.VISIBLE, items(activity)[3].getErrorIconVisibility())
            // A failed download leaves no fx selected.
            assertEquals(null, viewModel(activity).selectedFXBitmapLiveData.value)

            // With the file back, selecting the item again retries the download, which succeeds
            // and hides the error icon.
            assertTrue(away.renameTo(served))
            select(activity, 4)
            runUntil { viewModel(activity).selectedFXBitmapLiveData.value?.fxItem?.fxId == "leak_green" }
            assertEquals(View.GONE, items(activity)[3].getErrorIconVisibility())
        } finally {
            // Puts the file back even when an assertion fails, so later tests can still download
            // it; after a successful restore this call has nothing to rename.
            away.renameTo(served)
        }
    }

    @Test
    fun aDeepLinkPreselectsItsFx() {
        val activity = open(DeepLinkResult.LightFxDeepLinkData("leak_red"))
        runUntil { viewModel(activity).selectedFXBitmapLiveData.value?.fxItem?.fxId == "leak_red" }
        // selectedIndex counts the same way as adapter positions: leak_red is at 3.
        assertEquals(3, viewModel(activity).fxViewStateLiveData.value!!.selectedIndex)
    }

    /** Opens the tool and waits for the asset and remote lists. */
    private fun open(deepLinkData: DeepLinkResult.LightFxDeepLinkData?): LightFxHostActivity {
        // setup() takes the host to the resumed state before the tool is opened.
        val activity = Robolectric.buildActivity(LightFxHostActivity::class.java).setup().get()
        activity.open(deepLinkData)
        // Waits until the asset and remote lists together give four fx items.
        runUntil { items(activity).size == 4 }
        return activity
    }

    private fun viewModel(activity: LightFxHostActivity) =
        ViewModelProvider(activity.fragment)[LightFxViewModel::class.java]

    private fun items(activity: LightFxHostActivity): List<ImageFxItemViewState> =
        viewModel(activity).fxViewStateLiveData.value?.viewStateListFx.orEmpty().filterIsInstance<ImageFxItemViewState>()

    /**
     * Idles first, so the list is laid out and the row has a view holder.
     */
    private fun select(activity: LightFxHostActivity, position: Int) {
        idle()
        val list = activity.fragment.requireView().requireViewById<RecyclerView>(R.id.fxRecyclerView)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * The !! fails the test if the overlay has not yet drawn a result bitmap.
     */
    private fun centre(activity: LightFxHostActivity): Int =
        activity.fragment.requireView().requireViewById<com.elvalia.imagefxlib.view.OverlayView>(R.id.overlayView)
            .resultBitmap!!.getPixel(100, 75)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs what the code hands to the main thread, as it comes, until [condition] holds. */
    private fun runUntil(condition: () -> Boolean) {
        // Idles first, so a condition that is already met after posted work needs no queued task.
        idle()
        // There is no timeout: a condition that never holds hangs the test.
        while (!condition()) {
            // work the code posts to the looper instead comes in between
            mainTasks.poll(10, TimeUnit.MILLISECONDS)?.run()
            idle()
        }
    }

    private fun snapshot(activity: LightFxHostActivity, name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
