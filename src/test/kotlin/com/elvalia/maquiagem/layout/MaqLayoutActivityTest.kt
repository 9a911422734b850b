/*
 * Drives the makeup screen end to end under Robolectric with native graphics: each test opens it
 * on a 300x400 photo filled with one skin colour, plays the surface callbacks so the render thread
 * starts, and waits for a face before using the tabs. The tests cover placing landmarks by hand
 * when the activation key fails, drawing and saving a lip colour, undo and redo, the no-face
 * message, saving on back without a dialog, and dragging landmarks after the screen is rebuilt.
 * Pixel checks compare against the skin colour at a point between two lip landmarks and at (5, 5).
 * Every step that waits on the render thread or the save is followed by waitUntil, which pumps the
 * main looper until its condition holds.
 */
package com.elvalia.maquiagem.layout

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.elvalia.maquiagem.model.Face
import com.elvalia.maquiagem.model.MaquiagemItem
import lib.shared.beauty.R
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MaqLayoutActivityTest {

    /**
     * The one fill colour of the test photo; a pixel still equal to it has had nothing drawn on
     * it, so every makeup check compares against this value.
     */
    private val skin = 0xFFE0B090.toInt()
    private lateinit var photo: File
    /**
     * Built in setUp but only started by each test's setup() call, so a test can change
     * preferences first, as the save-alert test does.
     */
    private lateinit var controller: ActivityController<MaqLayoutActivity>

    @Before
    fun setUp() {
        // Empties shared storage so the save folder holds only what this test writes; the save
        // assertions count its files or take single() on them.
        Environment.getExternalStorageDirectory().listFiles()?.forEach { it.deleteRecursively() }
        photo = File(RuntimeEnvironment.getApplication().cacheDir, "face.png")
        // A uniform PNG in the cache directory; its path reaches the activity as the
        // "selectedImagePath" extra below.
        val bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(skin) }
        photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        controller = Robolectric.buildActivity(MaqLayoutActivity::class.java, Intent().putExtra("selectedImagePath", photo.path))
    }

    @After
    fun tearDown() {
        // destroying the screen shuts the render thread down
        controller.pause().stop().destroy()
    }

    @Test
    fun withoutTheTrackerLicenceTheLandmarksArePlacedByHandThenTheLipColourIsDrawnAndSaved() {
        // setup() runs create, start and resume; the toast shows the activation check failed, the
        // case in which landmarks are placed by hand.
        val activity = controller.setup().get()
        assertTrue(ShadowToast.showedToast("Activation key failed."))
        // Without this the surface never reports being created and sized, so hasFace below would
        // never turn true.
        startSurface(activity)
        waitUntil { activity.hasFace }

        // The landmarks, laid over the photo as the face template, are moved by hand.
        activity.findViewById<View>(R.id.maq_button_landmarks)!!.performClick()
        // Waits until the landmark view is both shown and laid out, since drag maps image points
        // through its imageMatrix, which needs a non-zero size.
        waitUntil { activity.manualLandmarkFragment?.landmarkView?.isShown == true && activity.manualLandmarkFragment!!.landmarkView.width > 0 }
        // The same landmark object is moved by the drag, so its position is read again afterwards;
        // startY keeps the value from before.
        val forehead = activity.face.getLandmarks()[107]
        val startY = forehead.position.y
        // A dy of -20 view pixels moves up, so the landmark's image y must get smaller whatever
        // the view's scale.
        drag(activity.manualLandmarkFragment!!.landmarkView, forehead.position.x, forehead.position.y, -20f)
        waitUntil { activity.findViewById<View>(R.id.dialog_container)!!.visibility == View.GONE }
        assertTrue(forehead.position.y < startY)
        // Exactly one MANUAL_UPDATE_LANDMARK item must be stored and it must name index 107;
        // single() fails on none and on more than one.
        assertEquals(107, activity.itemStore.items.single { it.mode == MaquiagemItem.Modes.MANUAL_UPDATE_LANDMARK }.landmark.index)
        activity.findViewById<View>(R.id.maq_landmark_apply)!!.performClick()
        // Runs main-thread work posted by the apply click before the lips are chosen.
        shadowOf(Looper.getMainLooper()).idle()

        // Choosing the lips draws the first lip colour over the lips only.
        val lip = lipPoint(activity.face)
        activity.findViewById<View>(R.id.beauty_button_lips)!!.performClick()
        // The lip point leaves the skin colour once the render thread has drawn; (5, 5), near the
        // corner and away from the face, must stay skin.
        waitUntil { activity.resultBitmap.getPixel(lip[0], lip[1]) != skin }
        assertEquals(skin, activity.resultBitmap.getPixel(5, 5))
        // Writes a picture of the window to target/makeup.png for looking at; nothing asserts on
        // it.
        writePng(activity, "target/makeup.png")

        // Back asks to save; OK writes the picture with its makeup into the app's folder and closes the screen.
        activity.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { activity.isFinishing }
        // Decodes the one file in the "montagenscolagem" folder; single() fails if the save wrote
        // none or more than one.
        val saved = BitmapFactory.decodeFile(File(Environment.getExternalStorageDirectory(), "montagenscolagem").listFiles()!!.single().path)
        // Saved pixels are compared by summed channel distance rather than equality, so small
        // colour shifts in the saved file still pass: over 20 at the lip, under 12 at the corner.
        assertTrue(distance(saved.getPixel(lip[0], lip[1]), skin) > 20)
        assertTrue(distance(saved.getPixel(5, 5), skin) < 12)
    }

    @Test
    fun undoTakesTheLastMakeupOffThePhotoAndRedoPutsItBack() {
        val activity = controller.setup().get()
        startSurface(activity)
        waitUntil { activity.hasFace }
        val lip = lipPoint(activity.face)
        activity.findViewById<View>(R.id.beauty_button_lips)!!.performClick()
        waitUntil { activity.resultBitmap.getPixel(lip[0], lip[1]) != skin }
        // Keeps the exact drawn colour so redo can be checked to bring back the same pixel.
        val lipstick = activity.resultBitmap.getPixel(lip[0], lip[1])

        activity.findViewById<View>(R.id.maq_button_undo)!!.performClick()
        waitUntil { activity.resultBitmap.getPixel(lip[0], lip[1]) == skin }
        assertTrue(activity.itemStore.items.isEmpty())
        // Undo empties the item store and returns the lip colour index to 0; after redo it is 1,
        // so drawing the first colour moves the index by one.
        assertEquals(0, activity.lipColorIndex)

        activity.findViewById<View>(R.id.maq_button_redo)!!.performClick()
        waitUntil { activity.resultBitmap.getPixel(lip[0], lip[1]) == lipstick }
        assertEquals(1, activity.lipColorIndex)
    }

    @Test
    fun withoutAFaceTheMakeupTabsOnlyTellThatNoFaceWasFound() {
        val activity = controller.setup().get()
        // No startSurface here, so no face is found; the tab click must only toast detectFailed
        // and add no item.
        activity.findViewById<View>(R.id.beauty_button_lips)!!.performClick()
        assertEquals(activity.getString(R.string.detectFailed), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.itemStore.items.isEmpty())
    }

    @Test
    fun withTheSaveAlertOffBackSavesThePictureWithoutAskingAndClosesTheScreen() {
        // commit() writes at once, before setup() starts the activity; with "save_alert" false,
        // back saves without a dialog.
        RuntimeEnvironment.getApplication().getSharedPreferences("maquiagem_settings", Context.MODE_PRIVATE)
            .edit().putBoolean("save_alert", false).commit()
        val activity = controller.setup().get()
        activity.onBackPressed()
        waitUntil { activity.isFinishing }
        // Exactly one file must appear in the folder after back.
        assertEquals(1, File(Environment.getExternalStorageDirectory(), "montagenscolagem").listFiles()!!.size)
    }

    @Test
    fun theLandmarkScreenRebuiltOnRotationStillMovesTheLandmarks() {
        val activity = controller.setup().get()
        startSurface(activity)
        waitUntil { activity.hasFace }
        activity.findViewById<View>(R.id.maq_button_landmarks)!!.performClick()
        // Runs the click's work so the landmark fragment exists before the activity is rebuilt.
        shadowOf(Looper.getMainLooper()).idle()

        // recreate() destroys and rebuilds the activity as on rotation, so the fragment is looked
        // up from the new activity's fragment manager.
        val rebuilt = controller.recreate().get()
        val fragment = rebuilt.supportFragmentManager.findFragmentById(R.id.maq_manual_landmark_container) as ManualLandmarkFragment
        waitUntil { fragment.landmarkView.isShown && fragment.landmarkView.width > 0 }
        val forehead = rebuilt.face.getLandmarks()[107]
        drag(fragment.landmarkView, forehead.position.x, forehead.position.y, -20f)
        // The rebuilt fragment must still record the drag in the rebuilt activity's item store.
        assertEquals(107, rebuilt.itemStore.items.single { it.mode == MaquiagemItem.Modes.MANUAL_UPDATE_LANDMARK }.landmark.index)
    }

    /** Plays the system's part: the fragment's surface is created and sized. */
    private fun startSurface(activity: MaqLayoutActivity) {
        // Each callback on the fake holder gets created and then changed with the original
        // bitmap's size, the order a device gives them.
        val surface = activity.maquiagemFragment.view as SurfaceView
        val holder = shadowOf(surface).fakeSurfaceHolder
        holder.callbacks.forEach {
            it.surfaceCreated(holder)
            it.surfaceChanged(holder, PixelFormat.RGBA_8888, activity.originalBitmap.width, activity.originalBitmap.height)
        }
    }

    /** Drags the landmark shown at image point (x, y) by dy view pixels. */
    private fun drag(view: ManualLandmarkView, x: Float, y: Float, dy: Float) {
        // as on a device, the view is drawn before it is touched
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
        // Maps image coordinates through the view's imageMatrix into view coordinates, where touch
        // events arrive.
        val point = floatArrayOf(x, y)
        view.imageMatrix.mapPoints(point)
        val time = SystemClock.uptimeMillis()
        // All three events share one time stamp: down at the point, move by dy, then up at the
        // moved point.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, point[0], point[1], 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, point[0], point[1] + dy, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, point[0], point[1] + dy, 0))
    }

    /** The middle of the upper lip: between its outer and inner edge. */
    private fun lipPoint(face: Face): IntArray {
        val outer = face.getPoint(84)
        val inner = face.getPoint(95)
        // Midpoint of points 84 and 95, cut to ints; e.g. (100.6, 200.2) and (101.0, 210.0) give
        // (100, 205).
        return intArrayOf(((outer.x + inner.x) / 2).toInt(), ((outer.y + inner.y) / 2).toInt())
    }

    /**
     * Sum of the absolute red, green and blue differences with alpha ignored: 0 for equal colours,
     * 765 at most.
     */
    private fun distance(a: Int, b: Int) =
        Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b))

    /**
     * Draws the whole decor view into a bitmap of its size and writes it as PNG; the parent
     * directory of path must already exist or outputStream throws.
     */
    private fun writePng(activity: MaqLayoutActivity, path: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(path).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Runs the main looper while the render thread and the save work, until [condition] holds. */
    private fun waitUntil(condition: () -> Boolean) {
        // The condition is checked first, so one already true returns at once; otherwise each
        // round sleeps 10 ms of real time for other threads and advances the main looper 20 ms,
        // failing after 120 s of wall time.
        val limit = System.currentTimeMillis() + 120_000
        while (!condition()) {
            assertTrue("the condition never came", System.currentTimeMillis() < limit)
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }
}
