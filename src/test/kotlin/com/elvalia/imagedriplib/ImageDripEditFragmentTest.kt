/*
 * Drives the drip edit fragment inside DripHostActivity through its real views: tabs, list items,
 * the colour button, the mask editor and the apply button. Remote items come from a LocalCdnServer
 * whose base URL is published through a system property. Anything scheduled on the Rx main thread
 * scheduler is put into mainTasks instead of running. runUntil then runs those tasks one at a
 * time, idling the Robolectric main looper in between, until a condition on the composed bitmap or
 * the activity holds. Helpers find views by walking the view tree and read the overlay view's
 * current bitmap.
 */
package com.elvalia.imagedriplib

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.cdnstub.LocalCdnServer
import com.elvalia.common_libs.CdnConfig
import com.elvalia.common_libs.CommonLibrary
import com.elvalia.filebox.recorder.client.RoomRecorderCreator
import com.elvalia.imagedriplib.databinding.FragmentDripEditBinding
import com.elvalia.imagedriplib.databinding.ViewDripControllerBinding
import com.elvalia.imagedriplib.view.background.selection.BackgroundItemViewState
import com.elvalia.imagedriplib.view.drip.colorpicker.DripColors
import com.elvalia.imagedriplib.view.drip.selection.DripItemViewState
import com.elvalia.maskeditlib.ui.view.MaskEditView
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
import kotlin.math.min

/**
 * The fixed width, height and density make layout sizes the same on every run, which the touch
 * coordinates in the mask test depend on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h720dp-xhdpi")
class ImageDripEditFragmentTest {

    private val red = Color.rgb(220, 30, 40)
    private val blue = Color.rgb(30, 60, 220)
    private val sky = Color.rgb(90, 170, 235)
    private lateinit var cdn: LocalCdnServer
    private lateinit var activity: DripHostActivity

    /** What the code hands to the main thread scheduler; the test runs it. */
    private val mainTasks = LinkedBlockingQueue<Runnable>()

    @Before
    fun setUp() {
        // Picasso's content provider is created before the activity is built, so it exists when
        // the fragment first uses Picasso.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        cdn = LocalCdnServer.start()
        // Remote catalogue and file requests resolve against the local server. tearDown clears the
        // property again.
        System.setProperty(CdnConfig.BASE_URL_PROPERTY, cdn.baseUrl)
        // The executor given to Schedulers.from only enqueues. Nothing handed to the main thread
        // scheduler runs until runUntil polls it, which lets the test step through asynchronous
        // results in the order they arrive.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.from { mainTasks.put(it) } }
        activity = Robolectric.buildActivity(DripHostActivity::class.java).setup().get()
        activity.open()
        // The photo is segmented and the first drip is drawn on the person.
        runUntil { result()?.getPixel(30, 23) == red }
    }

    @After
    fun tearDown() {
        // Two tests switch pro status on, so it is switched off again for the next test.
        CommonLibrary.setAppPro(activity, false)
        RxAndroidPlugins.reset()
        cdn.stop()
        System.clearProperty(CdnConfig.BASE_URL_PROPERTY)
        // Sets the static field named recorder to null through reflection, so the next test does
        // not start with the value this one left there.
        RoomRecorderCreator::class.java.getDeclaredField("recorder").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun openingDrawsTheDripOnThePersonAndAnotherDripOrBackgroundChangesIt() {
        // No background has been chosen yet, so (5,5) still shows the photo's green.
        assertEquals(DripHostActivity.SKIN, result()!!.getPixel(30, 70))
        assertEquals(DripHostActivity.GREEN, result()!!.getPixel(5, 5))

        // Tab 1 shows the background list and tab 0 shows the drip list.
        selectTab(1)
        select(controller().backgroundSelectionView.findRecycler(), backgroundIndex("bg_sky"))
        runUntil { result()!!.getPixel(5, 5) == sky }

        // The remote drip is downloaded first.
        selectTab(0)
        // drip_blue is remote, so the result changes only after the download and the main thread
        // tasks that follow it have run.
        select(controller().imageDripSelectionView.findRecycler(), dripIndex("drip_blue"))
        runUntil { result()!!.getPixel(30, 23) == blue }
        assertEquals(sky, result()!!.getPixel(5, 5))
        assertTrue(activity.errors.isEmpty())
        // Saves a PNG of the whole window to target/drip.png.
        snapshot("drip")
    }

    @Test
    fun theColourButtonOpensThePickerForPlusOnlyAndAColourRecoloursTheDrip() {
        selectTab(1)
        select(controller().backgroundSelectionView.findRecycler(), backgroundIndex("bg_white"))
        // The colourable background brings its colour (cl_94, teal to light blue) onto the drip.
        runUntil { result()!!.getPixel(30, 23) != red }
        // The first AppCompatImageView inside the background selection view is used as the colour
        // button.
        val imgColor = controller().backgroundSelectionView.findViewsOf(androidx.appcompat.widget.AppCompatImageView::class.java).first()

        imgColor.performClick()
        // Without pro status the click only shows a toast, and the picker stays closed.
        assertEquals(activity.getString(R.string.can_not_select_color_drip), ShadowToast.getTextOfLatestToast())
        assertFalse(controller().isColorPickerShowing())

        CommonLibrary.setAppPro(activity, true)
        imgColor.performClick()
        idle()
        assertTrue(controller().isColorPickerShowing())
        val colours = controller().colorPickerRecyclerView.findRecycler()
        // Picks cl_67 by its position in DripColors.dripColors, which is the same order the picker
        // list uses here.
        select(colours, DripColors.dripColors.indexOfFirst { it.colorId == "cl_67" })
        runUntil { result()!!.getPixel(30, 23) == Color.rgb(0, 0, 255) }
    }

    @Test
    fun clearingTheMaskWhereTheDripLiesTakesTheDripAwayThere() {
        binding().imageViewMaskEdit.performClick()
        idle()
        val maskEditView = activity.maskEditFragment!!.requireView().findViewsOf(MaskEditView::class.java).single()
        // Maps picture coordinates onto the view, assuming the 60x80 picture is scaled by the
        // smaller ratio and centred. For example, a 480x640 view gives scale 8, left 0, and y = 0
        // + 23*8 = 184.
        val scale = min(maskEditView.width / 60f, maskEditView.height / 80f)
        val left = (maskEditView.width - 60 * scale) / 2
        val y = (maskEditView.height - 80 * scale) / 2 + 23 * scale
        val time = SystemClock.uptimeMillis()
        // A single horizontal stroke along picture row 23, from x = 0 to x = 22. It crosses
        // columns 20..22, which are the person's left edge; all three events share one down time.
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 11f, MotionEvent.ACTION_UP to 22f)
            .forEach { (action, x) ->
                maskEditView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, left + x * scale, y, 0))
            }
        activity.maskEditFragment!!.requireView().findViewById<View>(com.elvalia.maskeditlib.R.id.buttonApply)!!.performClick()

        // Waits until the mask fragment has closed and the edited mask has reached the composed
        // bitmap.
        runUntil { activity.maskEditFragment == null && result()!!.getPixel(21, 23) != red }
        // Where the stroke ran, the drip is removed and the photo's skin shows.
        assertEquals(DripHostActivity.SKIN, result()!!.getPixel(21, 23))
        // Beside the cleared stroke the drip stays.
        assertEquals(red, result()!!.getPixel(35, 23))
    }

    @Test
    fun applyShowsTheRewardedSheetUnpaidAndHandsBackThePictureWithPlus() {
        select(controller().imageDripSelectionView.findRecycler(), dripIndex("drip_blue"))
        runUntil { result()!!.getPixel(30, 23) == blue }

        binding().imageViewApply.performClick()
        idle()
        // Without pro status, apply shows the rewarded/plus sheet and hands back no result.
        assertTrue(binding().rewardedAndPlusView.isVisible)
        assertTrue(activity.results.isEmpty())
        binding().rewardedAndPlusView.requireViewById<View>(com.elvalia.rewardedandplusuilib.R.id.plusHolder).performClick()
        // Tapping the plus holder reports the selected drip's id.
        assertEquals(listOf("drip_blue"), activity.proItemClicks)

        CommonLibrary.setAppPro(activity, true)
        binding().imageViewApply.performClick()
        runUntil { activity.results.isNotEmpty() }
        val picture = activity.results.single().bitmap
        // The handed-back picture is checked for its width and for the blue drip at the same pixel
        // as in the view.
        assertEquals(60, picture.width)
        assertEquals(blue, picture.getPixel(30, 23))
    }

    private fun binding() = DataBindingUtil.getBinding<FragmentDripEditBinding>(activity.fragment.requireView())!!

    private fun controller() = binding().dripControllerView

    /**
     * Returns null when the first emission carries no bitmap. This is why the runUntil in setUp
     * uses `?.`.
     */
    private fun result(): Bitmap? = binding().overlayView.resultBitmapObservable.blockingFirst().data

    private fun selectTab(index: Int) {
        // The controller's first child carries the data binding that holds the tab layout.
        val controllerBinding = DataBindingUtil.getBinding<ViewDripControllerBinding>(controller().getChildAt(0))!!
        controllerBinding.tabLayoutDrip.getTabAt(index)!!.view.performClick()
        idle()
    }

    /**
     * Returns -1 if no drip has that id.
     */
    private fun dripIndex(id: String) = activity.fragment.imageDripViewModel.dripViewStateLiveData.value!!
        .viewStateListDrip.indexOfFirst { it: DripItemViewState -> it.dripDataModel.drip.dripId == id }

    private fun backgroundIndex(id: String): Int {
        // The background list is filled asynchronously, so this waits until the LiveData has a
        // value.
        runUntil { activity.fragment.imageBackgroundViewModel.backgroundViewStateLiveData.value != null }
        return activity.fragment.imageBackgroundViewModel.backgroundViewStateLiveData.value!!
            .viewStateListBackground.indexOfFirst { it: BackgroundItemViewState -> it.backgroundDataModel.background.backgroundId == id }
    }

    private fun select(list: RecyclerView, position: Int) {
        idle()
        // findViewHolderForAdapterPosition returns null for a position that is not laid out. The
        // scroll and the idles bring the item on screen first; otherwise the `!!` below would
        // throw.
        list.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun View.findRecycler() = findViewsOf(RecyclerView::class.java).single()

    /**
     * Depth-first search that lists the view itself first, then each child's matches in child
     * order.
     */
    private fun <T : View> View.findViewsOf(type: Class<T>): List<T> =
        (if (type.isInstance(this)) listOf(type.cast(this)!!) else emptyList()) +
            ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).findViewsOf(type) } } ?: emptyList())

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs what the code hands to the main thread, as it comes, until [condition] holds. */
    private fun runUntil(condition: () -> Boolean) {
        idle()
        while (!condition()) {
            // poll waits up to 10 ms and returns null when the queue is empty, so the loop keeps
            // re-checking the condition. There is no time limit: the loop runs until the condition
            // holds.
            mainTasks.poll(10, TimeUnit.MILLISECONDS)?.run()
            idle()
        }
    }

    private fun snapshot(name: String) {
        val root = activity.window.decorView
        // The bitmap is sized to the decor view, and the view is drawn into it.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
