/*
 * Drives FaceCameraActivity under Robolectric with native graphics, so views are really measured
 * and drawn. Every test starts through open(), which grants the camera and storage permissions,
 * builds the activity to its resumed state and drains the main looper. The test then acts on views
 * or on the lifecycle and checks the activity's own fields: the tracker fragment, currentPosition,
 * the requested permissions, and mainHandler with its progressTick. Every test ends by pausing,
 * stopping and destroying the controller, which the first test shows also ends the tracker's
 * render thread.
 */
package com.elvalia.facearlib

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.facearlib.masktryon.TouchSurfaceView
import com.elvalia.facearlib.masktryon.TrackerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FaceCameraActivityTest {

    /**
     * Permissions are granted before the activity is built so its start-up checks already find
     * them. Idling the main looper afterwards runs work the activity posted during setup, such as
     * fragment commits, before any assertion looks for their views.
     */
    private fun open(): ActivityController<FaceCameraActivity> {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val controller = Robolectric.buildActivity(FaceCameraActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    @Test
    fun opensTheCameraWithItsMaskStripButTheTrackerRefusesActivationWithoutALicence() {
        val controller = open()
        val activity = controller.get()

        // After layout and both permissions the camera fragment is in the preview container.
        val tracker = activity.supportFragmentManager.findFragmentById(R.id.container) as TrackerFragment
        assertTrue(activity.requireViewById<FrameLayout>(R.id.container).getChildAt(0) is TouchSurfaceView)
        // No licence key is in the program: the tracker refuses activation and says so.
        assertEquals("Activation key failed.", ShadowToast.getTextOfLatestToast())
        assertEquals(0, tracker.faceCount)
        assertEquals(57, activity.requireViewById<RecyclerView>(R.id.recycler_styles).adapter!!.itemCount)

        // Renders the whole decor view into a bitmap of the window's size and writes it as a PNG
        // under target/ for inspection after the run. No assertion reads the image.
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/facearlib_camera.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // Leaving stops the camera and render threads.
        controller.pause().stop().destroy()
        // The render thread belongs to the tracker fragment and must have ended once destroy
        // returns.
        assertTrue(!tracker.renderThread.isAlive)
    }

    @Test
    fun aSwipeLeftOnTheCameraGoesToTheNextMaskAndASwipeRightBack() {
        val controller = open()
        val activity = controller.get()
        val surface = activity.requireViewById<FrameLayout>(R.id.container).getChildAt(0)

        // A drag from x=300 to x=20 moves left and advances the selection from 0 to 1. The reverse
        // drag from 20 to 300 moves right and returns it to 0.
        swipe(surface, 300f, 20f)
        assertEquals(1, activity.currentPosition)
        swipe(surface, 20f, 300f)
        assertEquals(0, activity.currentPosition)

        controller.pause().stop().destroy()
    }

    @Test
    fun resumingAfterTheCameraPermissionWasWithdrawnAsksForItAgain() {
        val controller = open()
        // The permission is withdrawn only after the activity is open, so only the pause/resume
        // cycle can notice it. The expected request holds CAMERA alone, so storage, which is still
        // granted, is not asked for again.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA)

        controller.pause().resume()

        val request = shadowOf(controller.get()).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        controller.pause().stop().destroy()
    }

    @Test
    fun pickingAMaskThatIsAlreadyInTheStripFromTheMaskMenuSelectsThatMask() {
        val controller = open()
        val activity = controller.get()
        // The directory is created before the menu opens, so it already exists under storageRoot
        // when the activity handles the click on "cat".
        File(FaceCameraActivity.storageRoot + "/masks_v3/cat").mkdirs()

        activity.requireViewById<View>(R.id.mask_fragment).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = activity.supportFragmentManager.findFragmentByTag("MaskOnlineFragment")!!.requireView() as ListView
        // Looks up the list position whose item is "cat" instead of hard-coding it. If no entry
        // matches, first() throws and the test fails there.
        menu.performItemClick(null, (0 until menu.count).first { menu.getItemAtPosition(it) == "cat" }, 0)
        shadowOf(Looper.getMainLooper()).idle()

        // "cat" is items[18], selectable position 16.
        assertEquals(16, activity.currentPosition)
        controller.pause().stop().destroy()
    }

    @Test
    fun noRecordingProgressTickIsLeftQueuedOnceTheScreenIsDestroyed() {
        // open() grants only the camera and storage permissions, so audio is granted beforehand
        // and is already held when recording mode is switched on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val controller = open()
        val activity = controller.get()
        activity.requireViewById<View>(R.id.toggleRecording_button).performClick()

        // Two recordings, each started and stopped with the capture button.
        repeat(2) {
            activity.captureButton.performClick()
            activity.captureButton.performClick()
        }
        controller.pause().stop().destroy()

        // hasCallbacks looks for this exact Runnable instance on mainHandler. After two start/stop
        // cycles and destroy, none may remain posted.
        assertFalse(activity.mainHandler.hasCallbacks(activity.progressTick))
    }

    /**
     * Synthesises a down, a move at the midpoint and an up on the same row y=100, 10 ms apart; for
     * example, 300 to 20 gives a move at x=160. The looper is idled afterwards so reactions the
     * view posted run before the caller asserts.
     */
    private fun swipe(view: View, fromX: Float, toX: Float) {
        val start = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, fromX, 100f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 20, MotionEvent.ACTION_UP, toX, 100f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
