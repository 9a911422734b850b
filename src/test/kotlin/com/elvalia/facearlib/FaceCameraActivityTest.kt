package com.elvalia.facearlib

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.facearlib.masktryon.TouchSurfaceView
import com.elvalia.facearlib.masktryon.TrackerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FaceCameraActivityTest {

    @Test
    fun opensTheCameraWithItsMaskStripButTheTrackerRefusesActivationWithoutALicence() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        val controller = Robolectric.buildActivity(FaceCameraActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()

        // After layout and both permissions the camera fragment is in the preview container.
        val tracker = activity.supportFragmentManager.findFragmentById(R.id.container) as TrackerFragment
        assertTrue(activity.requireViewById<FrameLayout>(R.id.container).getChildAt(0) is TouchSurfaceView)
        // No licence key is in the program: the tracker refuses activation and says so.
        assertEquals("Activation key failed.", ShadowToast.getTextOfLatestToast())
        assertEquals(0, tracker.faceCount)
        assertEquals(57, activity.requireViewById<RecyclerView>(R.id.recycler_styles).adapter!!.itemCount)

        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/facearlib_camera.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // Leaving stops the camera and render threads.
        controller.pause().stop().destroy()
        assertTrue(!tracker.renderThread.isAlive)
    }
}
