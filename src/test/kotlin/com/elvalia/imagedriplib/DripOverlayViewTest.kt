/*
 * Checks the pixels that DripOverlayView composes from a synthetic photo, its segmentation, a
 * drip, a background, a colour and an edited mask. The setup order matters: the photo is segmented
 * first, then the view is given the completed result and the asset drip, and then the main looper
 * is drained so the view has drawn before any test reads from it. Each test changes one input,
 * drains the looper where needed, and reads the composed bitmap through result().
 */
package com.elvalia.imagedriplib

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import com.elvalia.imagedriplib.view.background.backgroundloader.BackgroundLoadResult
import com.elvalia.imagedriplib.view.background.japper.BackgroundItem
import com.elvalia.imagedriplib.view.drip.colorpicker.DripColors
import com.elvalia.imagedriplib.view.drip.driploader.DripLoadResult
import com.elvalia.imagedriplib.view.drip.japper.DripItem
import com.elvalia.imagedriplib.view.main.model.Origin
import com.elvalia.imagedriplib.view.main.segmentation.SegmentationLoader
import com.elvalia.imagedriplib.view.main.segmentation.SegmentationResult
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * A 60x80 photo of a skin-coloured person (x 20..40, y 20..75) on green, segmented, with the red
 * asset drip (64x64, solid in its top half) laid over the person's top.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DripOverlayViewTest {

    private val skin = Color.rgb(230, 180, 150)
    private val green = Color.rgb(20, 160, 40)
    private lateinit var view: DripOverlayView
    private lateinit var completed: SegmentationResult.Completed

    @Before
    fun setUp() {
        // Work scheduled on the io scheduler now runs on the calling thread, so segmentation
        // finishes without another thread and blockingFirst below returns at once.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val app = RuntimeEnvironment.getApplication()
        val photo = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).apply {
            eraseColor(green)
            // `until` excludes the upper bound, so the person covers columns 20..39 and rows
            // 20..74. The pixels probed later are chosen from this layout: (30,23) is near the
            // person's top, (30,70) is low on the person, (5,5) is background, and (15,23) is
            // beside the person at drip height.
            for (x in 20 until 40) for (y in 20 until 75) setPixel(x, y, skin)
        }
        val loader = SegmentationLoader(app)
        loader.startSegmentation(photo, "drip_overlay_mask")
        // Running states are skipped. The cast throws ClassCastException if segmentation ends in
        // any state other than Completed.
        completed = loader.segmentationResultObservable
            .filter { it !is SegmentationResult.Running }.blockingFirst() as SegmentationResult.Completed
        view = DripOverlayView(app)
        view.completedSegmentationResult = completed
        view.dripLoadResult = DripLoadResult.AssetDripLoadResult(
            DripItem("drip_red", "drips/drip_red.png", "drips/drip_red_shadow.png"), completed
        )
        // Runs the work the view posted to the main looper after its inputs were set, so
        // resultBitmapObservable already holds a drawn bitmap.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    /**
     * Each call blocks for the first emission. The `!!` throws if that emission carries no bitmap.
     */
    private fun result(): Bitmap = view.resultBitmapObservable.blockingFirst().data!!

    @Test
    fun theDripIsDrawnOnThePersonOverTheNewBackground() {
        view.backgroundLoadResult = BackgroundLoadResult.AssetBackgroundLoadResult(
            BackgroundItem("bg_sky", "drip_backgrounds/bg_sky.png", origin = Origin.ASSET), completed
        )
        shadowOf(Looper.getMainLooper()).idle()

        val picture = result()
        // Writes the picture to target/ as a PNG for viewing by eye; no assertion reads the file.
        File("target/drip_overlay.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertEquals(Color.rgb(220, 30, 40), picture.getPixel(30, 23))
        // Low on the person, below the drip's solid band, the photo's own skin shows through.
        assertEquals(skin, picture.getPixel(30, 70))
        assertEquals(Color.rgb(90, 170, 235), picture.getPixel(5, 5))
        // Beside the person the drip's band is cut away by the mask.
        assertEquals(Color.rgb(90, 170, 235), picture.getPixel(15, 23))
    }

    @Test
    fun theChosenColourRecoloursTheDrip() {
        // No background is set here, so beside the person the photo's own green remains, and only
        // the drip colour changes.
        view.setSelectedColor(DripColors.dripColors.first { it.colorId == "cl_67" })

        assertEquals(Color.rgb(0, 0, 255), result().getPixel(30, 23))
        assertEquals(green, result().getPixel(15, 23))
    }

    @Test
    fun anEditedMaskChangesWhatTheDripCovers() {
        val edited = completed.segmentedBitmap!!.copy(Bitmap.Config.ARGB_8888, true)
        // Clears columns 0..29 of the mask across its full height, which splits the person at x =
        // 30.
        for (x in 0 until 30) for (y in 0 until 80) edited.setPixel(x, y, Color.TRANSPARENT)

        view.setEditedMaskBitmap(edited)

        // At x = 25 the mask is cleared, so the drip is removed and the photo's skin shows. At x =
        // 35 the mask is intact and the red drip stays.
        assertEquals(skin, result().getPixel(25, 23))
        assertEquals(Color.rgb(220, 30, 40), result().getPixel(35, 23))
    }
}
