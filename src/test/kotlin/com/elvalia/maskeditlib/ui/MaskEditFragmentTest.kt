/*
 * Tests the mask-editing fragment inside a bare AppCompatActivity, with RxJava's io scheduler
 * replaced by trampoline so background work runs at once on the calling thread. Each test opens
 * the fragment on a grey 100x100 photo and an all-white person mask, draws one stroke across the
 * middle, and reads what the apply listener collected. Checks read alpha at the centre (50, 50)
 * and near the top (50, 5): clearing makes the centre transparent and painting restores it. A
 * request can carry an earlier result's brush and strokes, so a second open starts from the first
 * edit.
 */
package com.elvalia.maskeditlib.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.elvalia.maskeditlib.R
import com.elvalia.maskeditlib.ui.view.MaskEditView
import com.elvalia.maskeditlib.ui.view.data.BrushType
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.math.min

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MaskEditFragmentTest {

    /**
     * Each apply adds one result here; it is not reset between opens within a test, so tests read
     * single() or last().
     */
    private val results = mutableListOf<MaskEditFragmentResultData>()
    private lateinit var fragment: MaskEditFragment

    @Before
    fun setUp() {
        // Trampoline runs io work on the calling thread, so once idle() returns after an apply
        // click the result is already in results.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    /** A 100x100 photo whose whole area is the person. */
    private fun open(requestData: MaskEditFragmentRequestData) {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        val person = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        // Bitmaps and listener are set on the instance before commitNow adds it.
        fragment = MaskEditFragment.newInstance(requestData).apply {
            setBitmaps(photo, person)
            setApplyListener { results += it }
        }
        // commitNow adds the fragment to the content view synchronously; idle() then runs posted
        // work so the view is laid out before a stroke.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun view(id: Int) = fragment.requireView().findViewById<View>(id)!!

    private fun click(id: Int) {
        view(id).performClick()
        idle()
    }

    /** A horizontal stroke across the middle of the mask, in the view's coordinates. */
    private fun strokeAcrossMiddle() {
        val maskEditView = view(R.id.maskEditView) as MaskEditView
        // The stroke crosses a square of side min(width, height) centred horizontally, at half
        // height; e.g. a 360x600 view gives side 360, left 0, y 300 and x at 0, 180, 360.
        val side = min(maskEditView.width, maskEditView.height).toFloat()
        val left = (maskEditView.width - side) / 2
        val y = maskEditView.height / 2f
        // Down, move and up share one time stamp.
        val time = SystemClock.uptimeMillis()
        listOf(
            MotionEvent.ACTION_DOWN to left,
            MotionEvent.ACTION_MOVE to left + side / 2,
            MotionEvent.ACTION_UP to left + side
        ).forEach { (action, x) ->
            maskEditView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        idle()
    }

    /**
     * With no drawings this is a fresh request: CLEAR brush, brushPercent 0.3 and empty stroke and
     * redo lists.
     */
    private fun request(drawings: MaskEditFragmentResultData? = null) = MaskEditFragmentRequestData(
        null,
        null,
        drawings?.lastBrushType ?: BrushType.CLEAR,
        drawings?.brushPercent ?: 0.3f,
        drawings?.currentDrawingDataList ?: emptyList(),
        drawings?.currentRedoDrawingDataList ?: emptyList()
    )

    @Test
    fun clearingAStrokeAndApplyingReturnsTheEditedMaskItsFileAndTheStrokes() {
        open(request())

        strokeAcrossMiddle()
        click(R.id.buttonApply)

        val result = results.single()
        val mask = result.bitmap!!
        // The centre lies on the stroke so its alpha is 0; (50, 5) is far from it and stays 255.
        assertEquals(0, Color.alpha(mask.getPixel(50, 50)))
        assertEquals(255, Color.alpha(mask.getPixel(50, 5)))
        assertEquals(BrushType.CLEAR, result.lastBrushType)
        assertEquals(1, result.currentDrawingDataList.size)
        // The file at filePath must hold the same cleared centre.
        val saved = BitmapFactory.decodeFile(File(result.filePath!!).absolutePath)
        assertEquals(0, Color.alpha(saved.getPixel(50, 50)))
    }

    @Test
    fun undoRestoresTheMaskAndRedoClearsItAgain() {
        open(request())
        strokeAcrossMiddle()

        click(R.id.buttonUndo)
        // With the only stroke undone there is nothing left to undo.
        assertFalse(view(R.id.buttonUndo).isEnabled)
        click(R.id.buttonApply)
        assertEquals(255, Color.alpha(results.last().bitmap!!.getPixel(50, 50)))
        // The undone stroke moves to the redo list, which the result reports.
        assertEquals(1, results.last().currentRedoDrawingDataList.size)

        click(R.id.buttonRedo)
        click(R.id.buttonApply)
        assertEquals(0, Color.alpha(results.last().bitmap!!.getPixel(50, 50)))
    }

    @Test
    fun paintingOverAnEarlierClearingRestoresThePerson() {
        open(request())
        strokeAcrossMiddle()
        click(R.id.buttonApply)

        // The next edit opens with the strokes of the last one and draws them again.
        open(request(results.last()))
        click(R.id.buttonBrushPaint)
        // Undo is enabled before any new stroke, because the restored stroke counts.
        assertTrue(view(R.id.buttonUndo).isEnabled)
        strokeAcrossMiddle()
        click(R.id.buttonApply)

        val result = results.last()
        assertEquals(255, Color.alpha(result.bitmap!!.getPixel(50, 50)))
        assertEquals(BrushType.PAINT, result.lastBrushType)
        // The restored clearing stroke plus the new paint stroke.
        assertEquals(2, result.currentDrawingDataList.size)
    }
}
