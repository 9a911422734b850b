/*
 * Robolectric tests that drive CollageActivity and its CollageFragment with three solid 200×300
 * PNG photos: red, green and blue. They check grid choice and per-cell placement, a masked
 * one-photo grid, and the spacing, corner and border sliders. They also check the background
 * colour and pattern, blur mode and its result flags, context-menu swap, rotate, flip and delete,
 * saving, and the returned photo order. Sticker layers are tested both added by hand and picked
 * from the sticker keyboard against a local CDN stub. The start helper builds the activity and
 * returns its binding and CollageView. pointIn finds a point owned by one cell, which tap and the
 * pixel checks rely on.
 */
package com.elvalia.collagelib

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.elvalia.collagelib.data.CollageMediaUriData
import com.elvalia.collagelib.data.CollageMultipleImageData
import com.elvalia.collagelib.data.result.CollageResultDataHelper
import com.elvalia.collagelib.databinding.FragmentCollageBinding
import androidx.databinding.DataBindingUtil
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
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
import com.elvalia.sticker.StickerView
import com.elvalia.cdnstub.LocalCdnServer
import com.elvalia.common_libs.CdnConfig
import com.elvalia.stickerlibdata.resetStickerDataSingletons
import androidx.fragment.app.findFragment
import com.elvalia.stickerlibdata.data.asset.model.AssetSticker
import net.elvalia.stickerkeyboardlib.ui.keyboard.StickerKeyboardFragment
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.SelectedStickerData
import com.squareup.picasso.PicassoProvider
import pointlist.Collage2
import pointlist.Collage3
import java.io.File
import kotlin.math.abs

/**
 * NATIVE graphics makes drawn bitmaps hold real pixels for getPixel. The qualifiers fix a
 * 480×720dp xhdpi screen so view sizes match on every run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h720dp-xhdpi")
class CollageActivityTest {

    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Each photo is one flat colour, so the colour of a drawn pixel tells which photo covers it.
     */
    private val colors = intArrayOf(Color.RED, Color.GREEN, Color.BLUE)
    /**
     * Filled in setUp before each test, from files in the cache directory.
     */
    private lateinit var photos: List<CollageMediaUriData>

    @Before
    fun setUp() {
        // The photos decode on the io scheduler and land on the main one: both run in place here.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Trampoline runs each task right away on the calling thread, so decoding has finished
        // when setup returns.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        photos = colors.mapIndexed { i, color ->
            val file = File(context.cacheDir, "photo_$i.png")
            val bitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // Each photo is wrapped by its file Uri.
            CollageMediaUriData(Uri.fromFile(file), 0)
        }
    }

    @After
    fun tearDown() {
        // Restores the default schedulers so later tests do not inherit the trampoline.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun threePhotosOpenInAThreePhotoGridAndAnotherGridMovesThemIntoItsCells() {
        val (_, binding, collage) = start(photos, blurMode = false, blurBackground = false)

        // Three photos must offer exactly the three-photo layouts in the grid list.
        assertEquals(Collage3(1, 1).collageLayoutList.size, binding.recyclerViewGrid.adapter!!.itemCount)
        assertPhotosInTheirCells(collage)

        // Grid item 3 selects layout index 3, as checked just below.
        binding.recyclerViewGrid.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        idle()

        assertEquals(3, collage.layoutIndex)
        assertPhotosInTheirCells(collage)
    }

    @Test
    fun aShapedOnePhotoGridShowsThePhotoOnlyInsideItsMask() {
        val (_, binding, collage) = start(photos.take(1), blurMode = false, blurBackground = false)
        // Grid item 1 of the one-photo layouts is the shaped one this test relies on.
        binding.recyclerViewGrid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()

        val drawn = collage.createBitmap()
        val photo = collage.photos[0].bitmap.getPixel(0, 0)
        // The centre lies inside the mask and shows the photo's flat colour.
        assertEquals(photo, drawn.getPixel(collage.width / 2, collage.height / 2))
        // Near the corner the mask hides the photo, so another colour shows there.
        assertNotEquals(photo, drawn.getPixel(1, 1))
    }

    @Test
    fun spaceCornerAndBorderChangeTheCollageAndColourAndPatternFillTheBackground() {
        val (_, binding, collage) = start(photos, blurMode = false, blurBackground = false)
        assertFalse(collage.hasBlurBackground())
        var before = collage.createBitmap()
        // Each slider moved to 30 must change the drawing compared with the state just before it,
        // so every slider is checked on its own.
        for (seekBar in listOf(binding.seekbarPadding, binding.seekbarRound, binding.seekbarCollageBorder)) {
            seekBar.progress = 30
            val after = collage.createBitmap()
            assertFalse(after.sameAs(before))
            before = after
        }

        binding.buttonCollageBackground.performClick()
        binding.buttonCollagePatternImage.performClick()
        idle()
        binding.recyclerViewColor.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        // With the fourth palette colour picked, the corner pixel (1,1) shows that colour as the
        // background.
        assertEquals(context.resources.getIntArray(R.array.collage_colors)[3], collage.createBitmap().getPixel(1, 1))

        binding.hideColorContainer.performClick()
        idle()
        binding.recyclerViewPattern.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The first tile of the pattern list, compared with the drawing at matching coordinates.
        val tile = (binding.recyclerViewPattern.adapter as PatternAdapter).patterns[0]
        val drawn = collage.createBitmap()
        assertEquals(tile.getPixel(1, 1), drawn.getPixel(1, 1))
        // Matching at both (1,1) and (9,1) shows the tile is drawn from the collage's origin
        // without offset at these points.
        assertEquals(tile.getPixel(9, 1), drawn.getPixel(9, 1))

        // The border colour comes from the line colour picker: the third cell.
        val picker = binding.lineColorPicker
        // The border panel is shown so the picker is laid out and has a real width.
        binding.collageViewFlipper.show(CollageFragment.PANEL_BORDER)
        idle()
        // x = width × 2.5 ÷ colour count is the middle of the third swatch. With a 300 px width
        // and 5 colours, x = 150, inside the 120–180 span of index 2.
        picker.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, picker.width * 2.5f / picker.colors.size, 1f))
        assertEquals(picker.colors[2], collage.borderColor)

        // Writes the final drawing to target/collage.png for a person to look at; the test does
        // not read it back.
        File("target/collage.png").outputStream().use { collage.createBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun blurModeLaysThePhotoOverItsBlurredCopyAndReturnsItsFlags() {
        // One photo in blur mode with a blurred background; both flags should come back in the
        // result.
        val (controller, binding, collage) = start(photos.take(1), blurMode = true, blurBackground = true)

        assertTrue(collage.hasBlurBackground())
        assertEquals(View.VISIBLE, binding.buttonCollageCascade.visibility)
        val drawn = collage.createBitmap()
        // The layer covers the top left; the blurred red photo fills the rest.
        assertEquals(Color.RED, drawn.getPixel(drawn.width - 2, drawn.height - 2))

        // Back finishes the activity, which leaves its result on the shadow.
        controller.get().onBackPressedDispatcher.onBackPressed()
        val result = CollageResultDataHelper.getCollageResultData(shadowOf(controller.get()).resultIntent)!!
        assertEquals(CollageActivity.RESULT_CODE, shadowOf(controller.get()).resultCode)
        assertTrue(result.isScrapBook)
        // Both flags come from the intent built in start.
        assertTrue(result.isBlur)
    }

    @Test
    fun contextMenuSwapsRotatesFlipsAndDeletesThePickedPhoto() {
        val (_, binding, collage) = start(photos, blurMode = false, blurBackground = false)
        // Bitmap references are kept so the swap can be checked by identity with assertSame.
        val first = collage.photos[0].bitmap
        val second = collage.photos[1].bitmap

        // Tapping inside a cell selects that photo and opens the context menu.
        tap(collage, pointIn(collage, 0))
        assertEquals(View.VISIBLE, binding.collageContextMenu.visibility)
        binding.buttonCollageContextSwap.performClick()
        assertEquals(View.VISIBLE, binding.selectImageSwap.visibility)
        // In swap mode the next tapped cell trades bitmaps with the selected one, so photos 0 and
        // 1 exchange.
        tap(collage, pointIn(collage, 1))
        assertSame(second, collage.photos[0].bitmap)
        assertSame(first, collage.photos[1].bitmap)

        // Selects the third photo for the rotate and flip checks.
        tap(collage, pointIn(collage, 2))
        val values = FloatArray(9)
        binding.buttonCollageContextRotateRight.performClick()
        collage.photos[2].matrix.getValues(values)
        // values[0] is MSCALE_X, which holds scale × cos θ. After a 90° turn that is cos 90° = 0,
        // whatever the scale.
        assertEquals(0f, values[0], 1e-3f)
        binding.buttonCollageContextRotateLeft.performClick()
        binding.buttonCollageContextFlipHorizontal.performClick()
        collage.photos[2].matrix.getValues(values)
        // Rotate left undoes the turn, and the horizontal flip then makes MSCALE_X negative.
        assertTrue(values[0] < 0f)

        binding.buttonCollageContextDelete.performClick()
        idle()
        assertEquals(2, collage.photos.size)
        // With two photos left, the grid lists the two-photo layouts.
        assertEquals(Collage2(1, 1).collageLayoutList.size, binding.recyclerViewGrid.adapter!!.itemCount)
    }

    @Test
    fun saveWritesTheCollageAndBackReturnsThePhotosInTheirOrder() {
        val (controller, binding, collage) = start(photos, blurMode = false, blurBackground = false)
        tap(collage, pointIn(collage, 0))
        binding.buttonCollageContextSwap.performClick()
        // Swapping cells 0 and 2 makes the order photo 2, photo 1, photo 0, which the result must
        // keep.
        tap(collage, pointIn(collage, 2))

        binding.layoutSave.performClick()
        idle()
        // savedFile requires exactly one collage_ file in the external Pictures folder.
        val saved = savedFile()
        assertNotNull(android.graphics.BitmapFactory.decodeFile(saved.path))
        // The saving overlay is hidden again once the save has finished.
        assertEquals(View.GONE, binding.layoutSavingLoading.visibility)

        binding.imageViewBack.performClick()
        val activity = controller.get()
        assertTrue(activity.isFinishing)
        assertEquals(CollageActivity.RESULT_CODE, shadowOf(activity).resultCode)
        val result = CollageResultDataHelper.getCollageResultData(shadowOf(activity).resultIntent)!!
        // The returned list follows the swapped cells, not the order the photos were given in.
        assertEquals(listOf(photos[2], photos[1], photos[0]), result.mediaUriList)
        assertFalse(result.isScrapBook)
        assertFalse(result.isBlur)
    }

    @Test
    fun stickersAreMovableLayersThatTheSavedCollageHoldsWhereTheyStand() {
        val (_, binding, collage) = start(photos, blurMode = false, blurBackground = false)
        // Stickers live in their own container above the collage, not in the CollageView.
        val layer = binding.stickerViewContainer
        val yellow = StickerView(context, Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.YELLOW) })
        val cyan = StickerView(context, Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.CYAN) })
        layer.addView(yellow)
        layer.addView(cyan)
        yellow.data.canvasMatrix.setTranslate(20f, 100f)
        // Both stickers are 40×40. Yellow covers 20–60, 100–140 and cyan covers 200–240, 100–140
        // in layer coordinates.
        cyan.data.canvasMatrix.setTranslate(200f, 100f)

        // A drag that starts on the yellow sticker moves it alone.
        layer.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 40f, 120f))
        // The drag starts at (40,120), inside yellow only, and moves by (30,30). Yellow's
        // translation becomes (50,130).
        layer.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 70f, 150f))
        layer.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 70f, 150f))
        val values = FloatArray(9)
        yellow.data.canvasMatrix.getValues(values)
        assertEquals(50f, values[2], 1e-3f)
        assertEquals(130f, values[5], 1e-3f)
        cyan.data.canvasMatrix.getValues(values)
        // Cyan keeps its x of 200, so only the touched sticker moved.
        assertEquals(200f, values[2], 1e-3f)

        binding.layoutSave.performClick()
        idle()
        val saved = android.graphics.BitmapFactory.decodeFile(savedFile().path)
        // The saved image is in collage coordinates, so layer points are shifted by the difference
        // of the two views' origins.
        val dx = layer.left - collage.left
        val dy = layer.top - collage.top
        assertClose(Color.YELLOW, saved.getPixel(70 + dx, 150 + dy))
        // After the drag, yellow covers 50–90, 130–170, so (70,150) falls inside it. (220,120)
        // lies inside cyan.
        assertClose(Color.CYAN, saved.getPixel(220 + dx, 120 + dy))
    }

    @Test
    fun stickersChosenOnTheKeyboardBecomeLayersThatMoveAloneAndTheSelectedOneIsDeleted() {
        val cdn = LocalCdnServer.start()
        // The sticker data reads its base URL from this property, pointing it at the local stub
        // server.
        System.setProperty(CdnConfig.BASE_URL_PROPERTY, cdn.baseUrl)
        // Picasso's provider is registered explicitly with Robolectric.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        try {
            val (controller, binding, collage) = start(photos, blurMode = false, blurBackground = false)
            val layer = binding.stickerViewContainer
            binding.buttonCollageSticker.performClick()
            idle()
            // Back closes the keyboard and stays in the collage; a chosen sticker closes it too.
            controller.get().onBackPressedDispatcher.onBackPressed()
            assertEquals(View.GONE, binding.stickerKeyboardContainer.visibility)
            assertFalse(controller.get().isFinishing)
            binding.buttonCollageSticker.performClick()
            idle()
            // The keyboard hands each tapped sticker to its listener (its own test taps them).
            val keyboard = binding.stickerKeyboardContainer.getChildAt(0).findFragment<StickerKeyboardFragment>()
            listOf(R.drawable.collage_pattern_1, R.drawable.collage_pattern_2).forEach {
                keyboard.onStickerSelected!!(SelectedStickerData("emoji", 1, AssetSticker(it)))
            }
            // Each handed-in sticker becomes one StickerView layer, in the order picked.
            assertEquals(2, layer.childCount)
            // Picking a sticker also hides the keyboard.
            assertEquals(View.GONE, binding.stickerKeyboardContainer.visibility)
            val first = layer.getChildAt(0) as StickerView
            val second = layer.getChildAt(1) as StickerView
            assertEquals(View.VISIBLE, collage.visibility)
            first.data.canvasMatrix.setTranslate(0f, 100f)
            // First is placed at (0,100) and second at (300,100).
            second.data.canvasMatrix.setTranslate(300f, 100f)

            // (128,228) lies on the first sticker and is far left of the second. The drag of
            // (30,30) moves first to (30,130) and leaves second at (300,100).
            layer.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 128f, 228f))
            layer.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 158f, 258f))
            layer.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 158f, 258f))
            val values = FloatArray(9)
            first.data.canvasMatrix.getValues(values)
            assertEquals(30f, values[2], 1e-3f)
            assertEquals(130f, values[5], 1e-3f)
            second.data.canvasMatrix.getValues(values)
            assertEquals(300f, values[2], 1e-3f)
            assertEquals(100f, values[5], 1e-3f)

            val root = binding.root
            val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(android.graphics.Canvas(shot))
            // Draws the whole screen, layers included, to target/collage_layers.png for a person
            // to look at.
            File("target/collage_layers.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }

            // The dragged sticker is the selected layer: delete takes it and leaves the photos.
            binding.buttonCollageContextDelete.performClick()
            assertEquals(listOf<View>(second), (0 until layer.childCount).map { layer.getChildAt(it) })
            // Delete acts on the selected sticker layer, so all three photos remain.
            assertEquals(3, collage.photos.size)
        } finally {
            // Cleanup runs even when an assertion fails: it stops the server, drops the URL
            // property and clears sticker data singletons so later tests start fresh.
            cdn.stop()
            System.clearProperty(CdnConfig.BASE_URL_PROPERTY)
            resetStickerDataSingletons()
        }
    }

    /**
     * Lets each test destructure the controller, binding and collage view in one line.
     */
    private data class Started(
        val controller: ActivityController<CollageActivity>,
        val binding: FragmentCollageBinding,
        val collage: CollageView
    )

    private fun start(media: List<CollageMediaUriData>, blurMode: Boolean, blurBackground: Boolean): Started {
        val intent = CollageActivity.newIntent(
            context = context,
            collageMultipleImageData = CollageMultipleImageData(media),
            isBlurModeOpen = blurMode,
            isForBlurBackground = blurBackground
        )
        /**
         * setup runs the activity through create, start and resume.
         */
        val controller = Robolectric.buildActivity(CollageActivity::class.java, intent).setup()
        /**
         * Drains the main looper so the fragment is added and the photos are placed.
         */
        idle()
        /**
         * single fails if the activity holds any fragment count other than one.
         */
        val fragment = controller.get().supportFragmentManager.fragments.single() as CollageFragment
        val binding = DataBindingUtil.getBinding<FragmentCollageBinding>(fragment.requireView())!!
        /**
         * The grid panel is shown so the grid list is laid out and its view holders can be found.
         */
        binding.collageViewFlipper.show(CollageFragment.PANEL_GRID)
        idle()
        return Started(controller, binding, fragment.collageView!!)
    }

    /** Each photo shows in a spot that only its own cell covers. */
    private fun assertPhotosInTheirCells(collage: CollageView) {
        val drawn = collage.createBitmap()
        collage.photos.forEachIndexed { i, photo ->
            val (x, y) = pointIn(collage, i)
            // Photos are flat colours, so their pixel (0,0) stands for the whole photo.
            assertEquals(photo.bitmap.getPixel(0, 0), drawn.getPixel(x.toInt(), y.toInt()))
        }
    }

    /** A point where [index] is the topmost cell, away from its edges. */
    private fun pointIn(collage: CollageView, index: Int): Pair<Float, Float> {
        // Scans a 39×39 grid of points at width × gx/40 and height × gy/40, skipping the outer
        // border.
        for (gy in 1 until 40) for (gx in 1 until 40) {
            val x = collage.width * gx / 40f
            val y = collage.height * gy / 40f
            // The point and its eight neighbours 6 px away must all map to index through photoAt.
            // This keeps the point off edges and away from cells drawn over it.
            val inside = (-1..1).all { dx -> (-1..1).all { dy -> collage.photoAt(x + dx * 6, y + dy * 6) == index } }
            if (inside) return x to y
        }
        // No such point means another cell covers this one everywhere.
        throw AssertionError("cell $index is hidden")
    }

    private fun tap(view: View, point: Pair<Float, Float>) {
        // A down then an up at the same point, with no move between, is read as a tap.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, point.first, point.second))
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, point.first, point.second))
    }

    private fun touch(action: Int, x: Float, y: Float): MotionEvent {
        val now = SystemClock.uptimeMillis()
        // Down time and event time are equal, with no meta keys pressed.
        return MotionEvent.obtain(now, now, action, x, y, 0)
    }

    /**
     * single fails unless exactly one file starting with collage_ exists.
     */
    private fun savedFile(): File = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!
        .single { it.name.startsWith("collage_") }

    /** JPEG keeps colours only near their value. */
    private fun assertClose(expected: Int, actual: Int) {
        // Each of red, green and blue must be within 24 of the expected value.
        val near = listOf(Color::red, Color::green, Color::blue).all { abs(it(expected) - it(actual)) < 24 }
        assertTrue("expected ${Integer.toHexString(expected)} got ${Integer.toHexString(actual)}", near)
    }

    /**
     * Runs every task queued on the main looper before returning.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
