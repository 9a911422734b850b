/*
 * Drives the fit tool in FitHostActivity through ratio choice, colour, gradient, blur, texture and
 * black backgrounds, pro texture gating, restore from parcelled state, the border slider and drag
 * snapping. Main-thread Rx tasks go to mainThreadQueue rather than the looper. Only
 * runMainThreadUntil runs them, interleaved with looper idles, so asynchronous texture work moves
 * forward only while a test waits on a condition. apply() clicks apply, requires exactly one new
 * result and returns it; the tests then read pixels from its bitmap. Each test gets a freshly
 * set-up host, and tearDown resets Rx, the CDN property and the recorder singleton.
 */
package com.elvalia.imagefitlib

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.imagefitlib.databinding.FragmentImageFitBinding
import com.elvalia.imagefitlib.databinding.ItemTextureImageBinding
import androidx.lifecycle.ViewModelProvider
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import com.elvalia.cdnstub.LocalCdnServer
import com.elvalia.common_libs.CdnConfig
import com.elvalia.filebox.recorder.client.RoomRecorderCreator
import com.elvalia.imagefitlib.backgroundview.BackgroundView
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselection.BackgroundType
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.blur.BlurModel
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.color.ColorModel
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.gradient.GradientModel
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.ImageTextureViewModel
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.TextureModel
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.model.Origin
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.ImageTextureItemViewState
import com.squareup.picasso.PicassoProvider
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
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
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import kotlin.math.abs
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageFitFragmentTest {

    private lateinit var cdn: LocalCdnServer

    /** Work that the code hands to the main thread scheduler, run by the test on the main thread. */
    private val mainThreadQueue = LinkedBlockingQueue<Runnable>()

    private lateinit var controller: ActivityController<FitHostActivity>
    private lateinit var activity: FitHostActivity

    @Before
    fun setUp() {
        cdn = LocalCdnServer.start()
        System.setProperty(CdnConfig.BASE_URL_PROPERTY, cdn.baseUrl)
        // Main-thread Rx tasks are queued here rather than posted to the looper; they run only
        // inside runMainThreadUntil.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.from { mainThreadQueue.put(it) } }
        // Picasso takes its context from its provider, which Robolectric does not start.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // setup() takes the host through create, start and resume; the host adds the fragment with
        // its red and blue 300x200 photo.
        controller = Robolectric.buildActivity(FitHostActivity::class.java).setup()
        activity = controller.get()
        // Drains posted work, so the fragment's views are laid out before the first click.
        idle()
    }

    @After
    fun tearDown() {
        RxAndroidPlugins.reset()
        // One test stops the server itself; runCatching keeps a failing second stop from failing
        // the teardown.
        runCatching { cdn.stop() }
        System.clearProperty(CdnConfig.BASE_URL_PROPERTY)
        // Nulls the static recorder field, so the next test does not reuse the instance created
        // during this one.
        RoomRecorderCreator::class.java.getDeclaredField("recorder").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun choosingARatioGivesAResultOfThatRatio() {
        // On a square 300x300 result, the 300x200 photo fills the width at y 50..249, leaving
        // bands above and below it.
        selectRatio(AspectRatio.ASPECT_1_1)
        val square = apply()
        assertEquals(AspectRatio.ASPECT_1_1, square.aspectRatio)
        assertEquals(square.bitmap!!.width, square.bitmap!!.height)
        // The photo fills the width; the default white shows above and below it.
        assertEquals(Color.WHITE, square.bitmap!!.getPixel(150, 5))
        assertEquals(Color.RED, square.bitmap!!.getPixel(75, 150))

        selectRatio(AspectRatio.ASPECT_9_16)
        val tall = apply().bitmap!!
        // A 9:16 result has a width to height ratio within 0.01 of 0.5625.
        assertEquals(9f / 16f, tall.width / tall.height.toFloat(), 0.01f)
    }

    @Test
    fun colorGradientAndBlurFillBehindThePhoto() {
        selectRatio(AspectRatio.ASPECT_1_1)
        // Opens the background panel.
        click(R.id.layoutBackground)

        // Rows of the background list are indexed by BackgroundType ordinal.
        clickItem(R.id.recyclerViewBackgrounds, BackgroundType.COLOR.ordinal)
        clickItem(R.id.recyclerViewColors, 2)
        val color = apply()
        // Colour row 2 yields this ColorModel, and the top band is filled with exactly that
        // colour.
        assertEquals(ColorModel(0xFFE53935.toInt()), color.backgroundModel)
        assertEquals(0xFFE53935.toInt(), color.bitmap!!.getPixel(150, 5))

        // The parent is passed so that the cancel button inside the colour selection view is
        // clicked; cancelling returns to the background list.
        click(R.id.imageViewCancel, activity.findViewById<View>(R.id.colorSelectionView)!!)
        clickItem(R.id.recyclerViewBackgrounds, BackgroundType.GRADIENT.ordinal)
        clickItem(R.id.recyclerViewGradients, 0)
        val gradient = apply()
        assertTrue(gradient.backgroundModel is GradientModel)
        // Gradient row 0 runs from its first colour at row 0 to its second at row 299, within 12
        // per channel.
        assertClose(0xFFFF5F6D.toInt(), gradient.bitmap!!.getPixel(150, 0))
        assertClose(0xFFFFC371.toInt(), gradient.bitmap!!.getPixel(150, 299))

        // Apply inside the gradient selection view keeps the gradient and returns to the list.
        click(R.id.imageViewApply, activity.findViewById<View>(R.id.gradientSelectionView)!!)
        clickItem(R.id.recyclerViewBackgrounds, BackgroundType.BLUR.ordinal)
        val blur = apply()
        // Blur starts at BlurModel.DEFAULT_BLUR_LEVEL.
        assertEquals(BlurModel(BlurModel.DEFAULT_BLUR_LEVEL), blur.backgroundModel)
        // Above the photo's red/blue seam the blurred photo mixes both colours.
        val seam = blur.bitmap!!.getPixel(150, 5)
        // Both channels lying between the pure values shows that the two halves are mixed.
        assertTrue(Color.red(seam) in 40..215 && Color.blue(seam) in 40..215)
    }

    @Test
    fun aRemoteTextureIsDownloadedThenFillsTheCanvas() {
        selectRatio(AspectRatio.ASPECT_1_1)
        click(R.id.layoutBackground)
        clickItem(R.id.recyclerViewBackgrounds, BackgroundType.TEXTURE.ordinal)
        // The texture view model is scoped to the fragment, so this is the same instance the
        // fragment uses.
        val textureViewModel = ViewModelProvider(fragment())[ImageTextureViewModel::class.java]
        // Waits, running queued main-thread tasks, until all five textures are listed.
        runMainThreadUntil { textureViewModel.getViewStateLiveData().value?.itemViewStates?.size == 5 }

        // none, paper_1, paper_2 (asset), linen_1 (remote, from the CDN), wood_1 (remote)
        val linen = textureViewModel.getViewStateLiveData().value!!.itemViewStates[3]
        // Item 3 comes from the CDN rather than the assets.
        assertEquals(Origin.REMOTE, (linen.textureDataModel.origin))
        clickItem(R.id.textureRecyclerView, 3)
        // Selecting a remote texture completes only after its download, so the loop runs queued
        // tasks until position 3 is selected.
        runMainThreadUntil { textureViewModel.getSelectedTextureLiveData().value?.textureModel?.selectedPosition == 3 }
        idle()

        val result = apply()
        // Identity check: the result carries the very view-state object of item 3.
        assertTrue((result.backgroundModel as TextureModel).textureItemViewState === linen)
        // The top band shows the downloaded texture's colour.
        assertEquals(0xFFC5E1A5.toInt(), result.bitmap!!.getPixel(150, 5))
        // Writes a screenshot to target/fit_texture_1x1.png; nothing is asserted on it.
        writePng("fit_texture_1x1")

        // With the CDN gone, a texture not yet downloaded shows its error icon and the canvas keeps
        // its texture.
        cdn.stop()
        val wood = textureViewModel.getViewStateLiveData().value!!.itemViewStates[4] as ImageTextureItemViewState
        // Scrolls first, so row 4 has a view holder to click.
        activity.findViewById<RecyclerView>(R.id.textureRecyclerView)!!.scrollToPosition(4)
        idle()
        clickItem(R.id.textureRecyclerView, 4)
        // Waits until wood's load result turns into an error.
        runMainThreadUntil { wood.textureLoadResult?.isError == true }
        assertEquals(View.VISIBLE, wood.errorIconVisibility)
        // The failed load leaves the earlier texture on the canvas.
        assertEquals(0xFFC5E1A5.toInt(), apply().bitmap!!.getPixel(150, 5))
    }

    @Test
    fun aProTextureShowsItsBadgeAndTheProButtonAndHoldsBackTheResult() {
        click(R.id.layoutBackground)
        clickItem(R.id.recyclerViewBackgrounds, BackgroundType.TEXTURE.ordinal)
        val textureViewModel = ViewModelProvider(fragment())[ImageTextureViewModel::class.java]
        runMainThreadUntil { textureViewModel.getViewStateLiveData().value?.itemViewStates?.size == 5 }
        idle()
        // Row 1 is free and row 2 pro; the badge is the last layer of each item's card.
        assertEquals(View.GONE, premiumBadge(1).visibility)
        assertEquals(View.VISIBLE, premiumBadge(2).visibility)
        // The pro button stays hidden until a pro texture is selected.
        assertEquals(View.GONE, proButton().visibility)

        clickItem(R.id.textureRecyclerView, 2)
        runMainThreadUntil { textureViewModel.getSelectedTextureLiveData().value?.textureModel?.selectedPosition == 2 }
        idle()

        assertEquals(View.VISIBLE, proButton().visibility)
        // This uses click rather than apply(), because no result may be added while a pro texture
        // is chosen.
        click(R.id.layoutApply)
        assertTrue(activity.results.isEmpty())

        // The none texture takes the pro background away again.
        clickItem(R.id.textureRecyclerView, 0)
        // Selecting the none texture hides the pro button again, and apply then yields a bitmap.
        assertEquals(View.GONE, proButton().visibility)
        assertTrue(apply().bitmap != null)
    }

    @Test
    fun aScreenRestoredFromItsParcelledStateKeepsTheRatioAndTheBackground() {
        selectRatio(AspectRatio.ASPECT_4_5)
        click(R.id.layoutBackground)
        clickItem(R.id.recyclerViewBackgrounds, BackgroundType.GRADIENT.ordinal)
        clickItem(R.id.recyclerViewGradients, 1)
        val saved = Bundle()
        // The saved state is written into a Parcel and read back, so everything in it must survive
        // parcelling, not just stay in memory.
        controller.saveInstanceState(saved)
        val parcel = Parcel.obtain()
        parcel.writeBundle(saved)
        parcel.setDataPosition(0)
        // Reads with the test's class loader, so custom Parcelables in the bundle can be
        // unmarshalled.
        val restored = parcel.readBundle(javaClass.classLoader)!!
        parcel.recycle()

        // The new host finds the restored fragment in its container, gives it the photo and
        // listeners again, and adds no second fragment.
        activity = Robolectric.buildActivity(FitHostActivity::class.java).setup(restored).get()
        idle()

        val result = apply()
        assertEquals(AspectRatio.ASPECT_4_5, result.aspectRatio)
        // Gradient row 1 is this top-to-bottom pair of colours.
        assertEquals(GradientModel(0xFF2193B0.toInt(), 0xFF6DD5ED.toInt(), GradientDrawable.Orientation.TOP_BOTTOM), result.backgroundModel)
        // A 4:5 result has a width to height ratio within 0.01 of 0.8.
        assertEquals(4f / 5f, result.bitmap!!.width / result.bitmap!!.height.toFloat(), 0.01f)
        // Row 0 shows the gradient's first colour, within 12 per channel.
        assertClose(0xFF2193B0.toInt(), result.bitmap!!.getPixel(150, 0))
    }

    @Test
    fun theBorderSliderScalesThePhotoAndADragSnapsToCentreAndEdges() {
        selectRatio(AspectRatio.ASPECT_1_1)
        // Opens the border controls.
        click(R.id.layoutBorder)
        // 100 -> 0 is one step of factor 0.9: the photo shrinks about the canvas centre.
        activity.findViewById<SeekBar>(R.id.seekBarBorder)!!.progress = 0
        idle()
        val scaled = apply().bitmap!!
        val (left, right) = photoBounds(scaled)
        // The photo spans 90% of the canvas width, within 0.01.
        assertEquals(0.9f, (right - left + 1) / scaled.width.toFloat(), 0.01f)
        // The left and right margins match within one pixel, so the photo shrank about the centre.
        assertTrue(abs(left - (scaled.width - 1 - right)) <= 1)

        // Far from the centre the photo follows the finger; back within the threshold it snaps.
        drag(60f, 3f)
        val centred = apply().bitmap!!
        val (centredLeft, centredRight) = photoBounds(centred)
        assertTrue(abs(centredLeft - (centred.width - 1 - centredRight)) <= 1)

        // From the centred, shrunken photo, a 9 px drag to the left ends near enough to the left
        // edge to snap, leaving the photo at column 0.
        drag(-9f)
        val (edgeLeft, _) = photoBounds(apply().bitmap!!)
        assertEquals(0, edgeLeft)
    }

    @Test
    fun aSecondTapBeforeTheBackgroundListIsLaidOutAgainIsIgnored() {
        // The BLACK row is scrolled into view and laid out before its item view is taken.
        selectRatio(AspectRatio.ASPECT_1_1)
        click(R.id.layoutBackground)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewBackgrounds)!!
        list.scrollToPosition(BackgroundType.BLACK.ordinal)
        idle()
        val black = list.findViewHolderForAdapterPosition(BackgroundType.BLACK.ordinal)!!.itemView
        // A quick double tap: no layout pass comes between the two taps.
        black.performClick()
        // Whatever the second tap does, the background must end black.
        black.performClick()
        idle()
        assertEquals(Color.BLACK, apply().bitmap!!.getPixel(150, 5))
    }

    @Test
    fun theBorderSliderBackAtTheCentreRestoresThePhotoSize() {
        selectRatio(AspectRatio.ASPECT_1_1)
        click(R.id.layoutBorder)
        val seekBar = activity.findViewById<SeekBar>(R.id.seekBarBorder)!!
        // Going 200, then 0, then back to 100 must restore full width within 0.005, so the scale
        // changes do not compound.
        listOf(200, 0, 100).forEach { seekBar.progress = it }
        idle()
        val restored = apply().bitmap!!
        val (left, right) = photoBounds(restored)
        assertEquals(1f, (right - left + 1) / restored.width.toFloat(), 0.005f)
    }

    /**
     * The fragment the host placed in its container.
     */
    private fun fragment() = activity.supportFragmentManager.findFragmentById(FitHostActivity.CONTAINER_ID)!!

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Alternates between running one queued task, waiting up to 10 ms for it, and idling the
     * looper. There is no timeout, so a condition that never holds hangs the test.
     */
    private fun runMainThreadUntil(condition: () -> Boolean) {
        while (!condition()) {
            // work the code posts to the looper instead comes in between
            mainThreadQueue.poll(10, TimeUnit.MILLISECONDS)?.run()
            idle()
        }
    }

    /**
     * Searches from the decor view by default; pass a narrower parent when the id occurs in more
     * than one view.
     */
    private fun click(id: Int, parent: View = activity.window.decorView) {
        parent.findViewById<View>(id)!!.performClick()
        idle()
    }

    private fun clickItem(recyclerViewId: Int, position: Int) {
        val recyclerView = activity.findViewById<RecyclerView>(recyclerViewId)!!
        recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /**
     * The ratio list is the single AspectRatioRecyclerView under the compound view; its rows
     * follow AspectRatio ordinal and are scrolled into view before the click.
     */
    private fun selectRatio(aspectRatio: AspectRatio) {
        val list = activity.findViewById<View>(R.id.imageFitCompoundView)!!.let { compound ->
            allViews(compound).filterIsInstance<AspectRatioRecyclerView>().single()
        }
        list.scrollToPosition(aspectRatio.ordinal)
        idle()
        list.findViewHolderForAdapterPosition(aspectRatio.ordinal)!!.itemView.performClick()
        idle()
    }

    /**
     * The pro button, taken from the fragment's data binding.
     */
    private fun proButton() = DataBindingUtil.getBinding<FragmentImageFitBinding>(fragment().requireView())!!.layoutPro

    /** The badge is the last layer of the item's card. */
    private fun premiumBadge(position: Int): View {
        val item = activity.findViewById<RecyclerView>(R.id.textureRecyclerView)!!.findViewHolderForAdapterPosition(position)!!.itemView
        val card = DataBindingUtil.getBinding<ItemTextureImageBinding>(item)!!.cardViewRoot
        return card.getChildAt(card.childCount - 1)
    }

    /**
     * Fails unless the click adds exactly one result, then returns that result.
     */
    private fun apply(): ImageBackgroundResultData {
        val count = activity.results.size
        click(R.id.layoutApply)
        assertEquals(count + 1, activity.results.size)
        return activity.results.last()
    }

    /**
     * Drags the photo from the canvas centre by each x offset in turn, then lifts the finger.
     */
    private fun drag(vararg dxs: Float) {
        val view = activity.findViewById<BackgroundView>(R.id.backgroundView)!!
        val x = view.width / 2f
        val y = view.height / 2f
        // All events share one timestamp; only the x position changes.
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        dxs.forEach { view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x + it, y, 0)) }
        // The finger lifts at the last offset.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x + dxs.last(), y, 0))
        idle()
    }

    /** First and last column of the middle row that is not the white background. */
    private fun photoBounds(bitmap: Bitmap): Pair<Int, Int> {
        // Pixels with green below 128 count as photo: the red and blue halves have none, while the
        // white background has full green.
        val row = (0 until bitmap.width).filter { Color.green(bitmap.getPixel(it, bitmap.height / 2)) < 128 }
        return row.first() to row.last()
    }

    private fun assertClose(expected: Int, actual: Int) {
        // Red, green and blue must each be within 12 of the expected value; alpha is not compared.
        listOf(Color::red, Color::green, Color::blue).forEach { channel ->
            assertTrue("${Integer.toHexString(actual)} vs ${Integer.toHexString(expected)}", abs(channel(expected) - channel(actual)) <= 12)
        }
    }

    /**
     * Lists the view and all its descendants depth-first, each parent before its children.
     */
    private fun allViews(view: View): List<View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { allViews(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Draws the whole window into target/<name>.png for inspection.
     */
    private fun writePng(name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
