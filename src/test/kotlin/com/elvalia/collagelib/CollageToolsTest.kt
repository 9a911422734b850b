/*
 * Runs the collage screen in Robolectric with native graphics, fed three 200x300 photos in red,
 * green and blue, and drives its tools through clicks, touches and fragments as a user would. Each
 * test begins with start(), which waits until the photos are loaded and the view is laid out.
 * setUp points pattern downloads at a local server and sends main-thread Rx work into mainTasks,
 * which runUntil runs by hand together with idle(). The tests then read pixels from drawn views,
 * saved files and bitmaps to check where layers, patterns and filtered photos end up.
 */
package com.elvalia.collagelib

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.findFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.canvastext.CanvasTextView
import com.elvalia.cdnstub.LocalCdnServer
import com.elvalia.collagelib.data.CollageMediaUriData
import com.elvalia.collagelib.data.CollageMultipleImageData
import com.elvalia.collagelib.databinding.FragmentCollageBinding
import com.elvalia.common_libs.CdnConfig
import com.elvalia.filebox.recorder.client.RoomRecorderCreator
import com.elvalia.imagefilterlib.ImageFilterFragment
import com.elvalia.imagefilterlib.ImageFilterViewModel
import com.elvalia.imagefilterlib.databinding.FragmentImageFilterBinding
import com.elvalia.sticker.StickerView
import com.elvalia.texteditorlib.ui.fragment.TextEditorFragment
import com.elvalia.texteditorlib.ui.fragment.TextEditorMainFragment
import com.squareup.picasso.PicassoProvider
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The text tool, pattern downloads and the photo tools on a collage of a red, a green and a blue photo. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h720dp")
class CollageToolsTest {

    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Started anew in each setUp and stopped in tearDown.
     */
    private lateinit var cdn: LocalCdnServer

    /** What the code hands to the main thread scheduler; the test runs it. */
    private val mainTasks = LinkedBlockingQueue<Runnable>()

    @Before
    fun setUp() {
        // Registers Picasso's content provider under the given authority before any activity
        // starts, so Picasso is set up when the test needs it.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.elvalia.montagenscolagem.com.squareup.picasso")
        cdn = LocalCdnServer.start()
        // Pattern downloads take their base URL from this system property. The pattern test
        // changes it partway through to make a later download fail.
        System.setProperty(CdnConfig.BASE_URL_PROPERTY, cdn.baseUrl)
        // Every task sent to the Android main thread scheduler goes into mainTasks instead of the
        // looper. It runs only when runUntil takes it off the queue.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.from { mainTasks.put(it) } }
    }

    @After
    fun tearDown() {
        // The scheduler hook is undone first, then the server is stopped and its URL cleared.
        RxAndroidPlugins.reset()
        cdn.stop()
        System.clearProperty(CdnConfig.BASE_URL_PROPERTY)
        // Clears the static recorder field by reflection, so the next test starts with none set.
        RoomRecorderCreator::class.java.getDeclaredField("recorder").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun theTextButtonAddsTheTypedTextAsALayerThatFlipMirrors() {
        val (binding, collage) = start()
        val layer = binding.stickerViewContainer
        addText(binding, "Hi")

        val text = layer.getChildAt(0) as CanvasTextView
        assertEquals(1, layer.childCount)
        assertEquals(View.GONE, binding.collageTextViewFragmentContainer.visibility)
        // More than 50 pixels of pure white in the text's bitmap show that the typed text was
        // drawn into it.
        assertTrue(count(text.textBitmap) { it == Color.WHITE } > 50)
        // The layer stands over the collage, inside it.
        val values = FloatArray(9)
        // Indices 2 and 5 of a Matrix's values are its x and y translation, so values[2] is the
        // text's left edge in the layer's coordinates. Subtracting layer.left puts the collage's
        // edges into that same frame.
        text.data.canvasMatrix.getValues(values)
        assertTrue(values[2] >= collage.left - layer.left && values[2] + text.textBitmap.width <= collage.right - layer.left)

        val before = drawn(layer)
        val (x, y) = centreOf(text)
        // A down and an up at the text's centre select it, so the flip that follows acts on the
        // text and not on a photo.
        layer.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y))
        layer.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x, y))
        binding.buttonCollageContextFlipHorizontal.performClick()
        val after = drawn(layer)

        // Inside its place, each row now reads right to left; the photos are left as they were.
        val left = values[2].toInt()
        val top = values[5].toInt()
        val w = text.textBitmap.width
        // Guards against text that reads the same both ways: at least one compared pixel must have
        // changed.
        var differs = false
        for (row in 4 until text.textBitmap.height - 4) for (i in 4 until w - 4) {
            assertEquals(before.getPixel(left + w - 1 - i, top + row), after.getPixel(left + i, top + row))
            differs = differs || before.getPixel(left + i, top + row) != after.getPixel(left + i, top + row)
        }
        assertTrue(differs)
        // No photo cell is selected, so the tap reached the text and not the collage.
        assertEquals(-1, collage.selectedIndex)
    }

    @Test
    fun theSavedCollageHoldsTheStickerAndTheTextWhereTheyStand() {
        val (binding, collage) = start()
        val layer = binding.stickerViewContainer
        addText(binding, "Hi")
        val text = layer.getChildAt(0) as CanvasTextView
        // A 60x60 yellow sticker is added straight to the layer as its second child.
        layer.addView(StickerView(context, Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.YELLOW) }))
        val sticker = layer.getChildAt(1) as StickerView
        // Placed at 40,300 in the layer, so its centre stands at 70,330.
        sticker.data.canvasMatrix.setTranslate(40f, 300f)

        // The text is dragged 30 pixels down.
        val (x, y) = centreOf(text)
        layer.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y))
        layer.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, x, y + 30))
        layer.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x, y + 30))
        // Runs what the drag posted to the main looper.
        idle()

        val root = binding.root
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        // Writes the screen to target for a person to look at; nothing is asserted on it.
        File("target/collage_sticker_text.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }

        binding.layoutSave.performClick()
        // Saving is done once its loading view hides. Until then, runUntil keeps running the
        // queued main-thread tasks.
        runUntil { binding.layoutSavingLoading.visibility == View.GONE }
        // The saved file is the only one in the app's external Pictures folder whose name starts
        // with collage_.
        val saved = BitmapFactory.decodeFile(
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!.single { it.name.startsWith("collage_") }.path
        )
        // The saved image uses the collage's coordinates, so layer coordinates shift by the
        // layer's offset from the collage. With layer.left 0 and collage.left 10, dx is -10, and
        // the sticker's centre is read at x 60.
        val dx = layer.left - collage.left
        val dy = layer.top - collage.top
        assertTrue(near(Color.YELLOW, saved.getPixel(70 + dx, 330 + dy)))
        // Where the text's opaque white pixels stand, the saved image is white.
        val values = FloatArray(9)
        // Read after the drag, so the translation already holds the 30-pixel move, and the check
        // is made at the text's new place.
        text.data.canvasMatrix.getValues(values)
        val bitmap = text.textBitmap
        var white = 0
        var opaque = 0
        // Every second pixel in each direction is sampled, and only pixels that are pure white in
        // the text's bitmap are counted.
        for (ty in 0 until bitmap.height step 2) for (tx in 0 until bitmap.width step 2) {
            if (bitmap.getPixel(tx, ty) != Color.WHITE) continue
            opaque++
            if (near(Color.WHITE, saved.getPixel(values[2].toInt() + tx + dx, values[5].toInt() + ty + dy))) white++
        }
        // Passes when more than 20 sampled pixels are white and over 60 percent of them land on
        // near-white pixels of the saved image.
        assertTrue(opaque > 20 && white > opaque * 0.6)
    }

    @Test
    fun downloadedPatternsJoinTheListAndFillTheBackgroundAndAFailedDownloadKeepsTheBuiltInOnes() {
        val (binding, collage) = start()
        // The number of patterns before any download; the downloaded ones follow at positions
        // builtIn and up.
        val adapter = binding.recyclerViewPattern.adapter as PatternAdapter
        val builtIn = adapter.itemCount
        // Opens the background panel, whose download button asks the local server for patterns.
        // runUntil waits until two have joined the list.
        binding.buttonCollageBackground.performClick()
        binding.buttonCollagePatternDownload.performClick()
        runUntil { adapter.itemCount == builtIn + 2 }
        // A frame passes so the list lays out and holds a view holder for the first downloaded
        // pattern.
        layout()

        // A space around the cells shows the background.
        binding.seekbarPadding.progress = 60
        // Picks the first downloaded pattern, which sits right after the built-in ones.
        binding.recyclerViewPattern.findViewHolderForAdapterPosition(builtIn)!!.itemView.performClick()
        val tile = adapter.patterns[builtIn]
        val drawn = collage.createBitmap()
        assertEquals(16, tile.width)
        // With padding, these points lie in the space around the cells and must show the 16-pixel
        // tile repeated from the bitmap's origin. For example, 20,8 reads the tile at 4,8.
        for ((x, y) in listOf(1 to 1, 9 to 1, 1 to 7, 20 to 8)) assertEquals(tile.getPixel(x % 16, y % 16), drawn.getPixel(x, y))

        // The next download uses a base URL under which it fails. An error toast appears, and the
        // list keeps its built-in patterns plus the two downloaded earlier.
        System.setProperty(CdnConfig.BASE_URL_PROPERTY, cdn.baseUrl + "/none")
        binding.buttonCollagePatternDownload.performClick()
        runUntil { ShadowToast.getLatestToast() != null }
        assertEquals(context.getString(R.string.collage_pattern_download_error), ShadowToast.getTextOfLatestToast())
        assertEquals(builtIn + 2, adapter.itemCount)
    }

    @Test
    fun theFilterOfTheContextMenuPutsItsResultInThePickedCellOnly() {
        val (binding, collage) = start()
        // The bitmap objects of the three cells, kept so they can be compared by identity after
        // the filter.
        val before = collage.photos.map { it.bitmap }
        // A tap where cell 1 is on top selects it, so the context filter button opens the filter
        // for that cell.
        val (x, y) = pointIn(collage, 1)
        collage.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y))
        collage.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x, y))
        binding.buttonCollageContextFilter.performClick()

        // The filter tool opens in the same child container that the text tool uses.
        val filter = fragment(binding).childFragmentManager.findFragmentById(R.id.collage_text_view_fragment_container) as ImageFilterFragment
        // Blocks until the filter data stream completes, so the filter list can be filled. idle
        // then runs what it posted.
        ViewModelProvider(filter)[ImageFilterViewModel::class.java].filterDataObservable.blockingLast()
        idle()
        val filterBinding = DataBindingUtil.getBinding<FragmentImageFilterBinding>(filter.requireView())!!
        // The filter list is the RecyclerView that is the first child of the first child of
        // filterListView.
        val filterList = (filterBinding.imageFilterControllerView.binding.filterListView.getChildAt(0) as ViewGroup).getChildAt(0) as RecyclerView
        runUntil { filterList.findViewHolderForAdapterPosition(3) != null }
        // Picks the filter at position 3. A frame then passes before apply is clicked.
        filterList.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        layout()
        filterBinding.imageViewApply.performClick()
        // The tool is done once its fragment has left the container.
        runUntil { fragment(binding).childFragmentManager.findFragmentById(R.id.collage_text_view_fragment_container) == null }

        // The GL stand-in hands the photo back as it is, in a new bitmap: that one takes cell 1.
        val after = collage.photos.map { it.bitmap }
        assertSame(before[0], after[0])
        assertNotSame(before[1], after[1])
        assertSame(before[2], after[2])
        assertEquals(before[1].getPixel(5, 5), after[1].getPixel(5, 5))
        // The fragment still lists three media items: the filter replaced a photo and added none.
        assertEquals(3, fragment(binding).currentMediaUriList().size)
    }

    private fun start(): Pair<FragmentCollageBinding, CollageView> {
        // Writes three 200x300 PNG files, solid red, green and blue, to the cache folder, and
        // wraps each file's Uri for the activity's intent.
        val media = intArrayOf(Color.RED, Color.GREEN, Color.BLUE).mapIndexed { i, color ->
            val file = File(context.cacheDir, "photo_$i.png")
            val bitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            CollageMediaUriData(Uri.fromFile(file), 0)
        }
        val intent = CollageActivity.newIntent(
            context = context,
            collageMultipleImageData = CollageMultipleImageData(media),
            isBlurModeOpen = false,
            isForBlurBackground = false
        )
        // setup() takes the activity through create, start and resume. The collage fragment is
        // then its only fragment.
        val activity = Robolectric.buildActivity(CollageActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as CollageFragment
        val binding = DataBindingUtil.getBinding<FragmentCollageBinding>(fragment.requireView())!!
        // Waits until all three photos are in the collage view and it has a width, because the
        // tests read its size and pixels.
        runUntil { fragment.collageView!!.photos.size == 3 && fragment.collageView!!.width > 0 }
        return binding to fragment.collageView!!
    }

    /** Types [text] in the text tool that the text button opens, and applies it. */
    private fun addText(binding: FragmentCollageBinding, text: String) {
        // The text button opens the text editor in the collage fragment's child container.
        binding.buttonMirrorText.performClick()
        val activity = binding.root.context as CollageActivity
        val main = activity.supportFragmentManager.fragments.single().childFragmentManager
            .findFragmentById(R.id.collage_text_view_fragment_container) as TextEditorMainFragment
        // Waits until the inner text fragment has a view and the font list has items, so the typed
        // text can be applied.
        runUntil {
            val textFragment = main.childFragmentManager.fragments.filterIsInstance<TextEditorFragment>().firstOrNull()
            textFragment?.view != null &&
                (activity.findViewById<RecyclerView?>(com.elvalia.texteditorlib.R.id.recyclerViewFontSelection)?.adapter?.itemCount ?: 0) > 0
        }
        val textFragment = main.childFragmentManager.fragments.filterIsInstance<TextEditorFragment>().single()
        textFragment.binding.addTextControllerView.binding.editTextNewText.setText(text)
        // Apply sets the typed text. imgSaveButton then hands it back, and runUntil waits until it
        // stands as a child of the sticker layer.
        textFragment.binding.addTextControllerView.binding.applyButton.performClick()
        idle()
        textFragment.binding.imgSaveButton.performClick()
        runUntil { binding.stickerViewContainer.childCount > 0 }
    }

    private fun fragment(binding: FragmentCollageBinding) = binding.root.findFragment<CollageFragment>()

    /** A point where [index] is the topmost cell, away from its edges. */
    private fun pointIn(collage: CollageView, index: Int): Pair<Float, Float> {
        // Scans a 39x39 grid at fortieths of the view; with a 400-pixel width, x runs 10, 20, up
        // to 390. A point is taken only when it and its 8 neighbours 6 pixels away all hit the
        // cell, so a touch there stays inside it.
        for (gy in 1 until 40) for (gx in 1 until 40) {
            val x = collage.width * gx / 40f
            val y = collage.height * gy / 40f
            if ((-1..1).all { dx -> (-1..1).all { dy -> collage.photoAt(x + dx * 6, y + dy * 6) == index } }) return x to y
        }
        // Fails the test when no grid point lies well inside the cell.
        throw AssertionError("cell $index is hidden")
    }

    private fun centreOf(view: CanvasTextView): Pair<Float, Float> {
        val values = FloatArray(9)
        view.data.canvasMatrix.getValues(values)
        // Uses only the matrix's translation, so the result is the centre only while the text is
        // neither scaled nor turned.
        return values[2] + view.textBitmap.width / 2f to values[5] + view.textBitmap.height / 2f
    }

    /**
     * Renders the view into a new bitmap of its own size.
     */
    private fun drawn(view: View): Bitmap =
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

    /**
     * Copies all pixels in one call and counts those the predicate accepts.
     */
    private fun count(bitmap: Bitmap, predicate: (Int) -> Boolean): Int {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return pixels.count(predicate)
    }

    /** JPEG keeps colours only near their value. */
    private fun near(expected: Int, actual: Int) =
        listOf(Color::red, Color::green, Color::blue).all { kotlin.math.abs(it(expected) - it(actual)) < 40 }

    private fun touch(action: Int, x: Float, y: Float): MotionEvent {
        // Down time and event time are the same moment, with no meta keys set.
        val now = SystemClock.uptimeMillis()
        return MotionEvent.obtain(now, now, action, x, y, 0)
    }

    /**
     * Returns only once the condition holds, with no time limit. Each round runs at most one
     * queued main-thread task, waiting up to 10 ms for it, then drains the looper, so tasks that
     * hand work on to each other can all finish.
     */
    private fun runUntil(condition: () -> Boolean) {
        idle()
        while (!condition()) {
            mainTasks.poll(10, TimeUnit.MILLISECONDS)?.run()
            idle()
        }
    }

    /**
     * Runs everything already due on the main looper, without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A frame on, so that views are laid out. */
    private fun layout() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
}
