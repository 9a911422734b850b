/*
 * Checks the transform fragment through the pixels of the bitmaps its apply button hands out. A
 * drag on the angle ruler from x 300 to x 100 sets the perspective, or, after rotation is chosen,
 * the angle; black pixels in a result mark where the red photo no longer reaches. Two tests
 * recreate the activity and check that the drag and the chosen type come back with the restored
 * fragment, which they find by its tag.
 */
package com.elvalia.imagetransformlib.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.elvalia.imagetransformlib.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageTransformFragmentTest {

    /**
     * Every bitmap the apply listener hands out, newest last.
     */
    private val results = mutableListOf<Bitmap>()
    /**
     * A 200 x 100 all-red photo, so any other colour in a result is area the transformed photo
     * leaves uncovered.
     */
    private val photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Sends down, move and up at y 10 with one timestamp, recycling each event, then idles so the
     * view's updates run.
     */
    private fun View.drag(fromX: Float, toX: Float) {
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to fromX, MotionEvent.ACTION_MOVE to toX, MotionEvent.ACTION_UP to toX).forEach { (action, x) ->
            val event = MotionEvent.obtain(time, time, action, x, 10f, 0)
            dispatchTouchEvent(event)
            event.recycle()
        }
        idle()
    }

    @Test
    fun horizontalPerspectiveAndRotationChangeTheResult() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ImageTransformFragment.newInstance().apply {
            setBitmap(photo)
            transformApplyListener = { results += it }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        val view = fragment.requireView()
        val apply = view.findViewById<View>(R.id.imageViewApply)!!
        val angleView = view.findViewById<View>(R.id.angleView)!!

        apply.performClick()
        // Untransformed, the top right corner stays red.
        assertEquals(Color.RED, results.last().getPixel(199, 0))

        // Dragging the ruler left turns the right edge away: its corners fall outside the picture.
        angleView.drag(300f, 100f)
        apply.performClick()
        val perspective = results.last()
        // The top right corner at 199, 0 turns black while the middle of that edge, 199, 50, and
        // the top left near 5, 5 stay red.
        assertEquals(Color.BLACK, perspective.getPixel(199, 0))
        assertEquals(Color.RED, perspective.getPixel(199, 50))
        assertEquals(Color.RED, perspective.getPixel(5, 5))

        // Choosing rotation deselects the horizontal type.
        view.findViewById<View>(R.id.textViewRotation)!!.performClick()
        assertFalse(view.findViewById<View>(R.id.textViewHorizontal)!!.isSelected)
        angleView.drag(300f, 100f)
        apply.performClick()
        val rotated = results.last()
        // The rotation also uncovers the left corners, which the perspective alone kept.
        assertEquals(Color.BLACK, rotated.getPixel(0, 0))
        // The bottom left pixel changes once the rotation is added on top of the perspective.
        assertNotEquals(perspective.getPixel(0, 99), rotated.getPixel(0, 99))
    }

    @Test
    fun theTransformOutlivesARecreatedScreen() {
        // The same drag as above, made before the activity is recreated.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ImageTransformFragment.newInstance().apply { setBitmap(photo) }, TAG).commitNow()
        idle()
        controller.get().supportFragmentManager.findFragmentByTag(TAG)!!.requireView()
            .findViewById<View>(R.id.angleView)!!.drag(300f, 100f)

        // recreate rebuilds the activity, and the fragment manager restores a new fragment under
        // TAG.
        controller.recreate()
        idle()
        val fragment = controller.get().supportFragmentManager.findFragmentByTag(TAG) as ImageTransformFragment
        // The restored fragment is given the photo and the listener again before apply is pressed.
        fragment.setBitmap(photo)
        fragment.transformApplyListener = { results += it }
        fragment.requireView().findViewById<View>(R.id.imageViewApply)!!.performClick()

        // Black at the top right corner shows that the perspective set before recreation still
        // applies.
        assertEquals(Color.BLACK, results.last().getPixel(199, 0))
    }

    @Test
    fun theChosenTypeStaysSelectedOnARecreatedScreen() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // No photo is given here; only the type buttons' state is checked.
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ImageTransformFragment.newInstance(), TAG).commitNow()
        idle()
        controller.get().findViewById<View>(R.id.textViewVertical)!!.performClick()

        controller.recreate()
        idle()

        // After recreation, vertical is still the selected type and horizontal is not.
        assertTrue(controller.get().findViewById<View>(R.id.textViewVertical)!!.isSelected)
        assertFalse(controller.get().findViewById<View>(R.id.textViewHorizontal)!!.isSelected)
    }

    private companion object {
        const val TAG = "transform"
    }
}
