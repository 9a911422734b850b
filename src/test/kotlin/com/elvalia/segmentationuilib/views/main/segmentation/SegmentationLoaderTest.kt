/*
 * Runs SegmentationLoader directly on drawn bitmaps and blocks on its result observable until the
 * first result that is not Running. The first test gives a skin rectangle on green and checks the
 * cut-out rect, a transparent background in the segmented bitmap, and an opaque mask file named
 * after the second argument. The second test passes no bitmap and expects Error.
 */
package com.elvalia.segmentationuilib.views.main.segmentation

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SegmentationLoaderTest {

    /**
     * Built with the Robolectric application as its context.
     */
    private val loader = SegmentationLoader(RuntimeEnvironment.getApplication())

    @Test
    fun personOnPlainBackgroundIsCutOutAndItsMaskWritten() {
        val photo = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888)
        Canvas(photo).apply {
            drawColor(Color.rgb(20, 160, 40))
            drawRect(Rect(10, 20, 30, 55), android.graphics.Paint().apply { color = Color.rgb(230, 180, 150) })
        }
        // The observable is taken before startSegmentation here and after it in the error test; in
        // both, blockingFirst waits on the test thread.
        val results = loader.getSegmentationResultObservable()
        loader.startSegmentation(photo, "person")

        val completed = results.filter { it !is SegmentationResult.Running }.blockingFirst()
            as SegmentationResult.Completed
        // The rect found equals the drawn one, with right and bottom exclusive.
        assertEquals(Rect(10, 20, 30, 55), completed.segmentedBitmapRect)
        // (2,2) is green background, which the cut-out leaves fully transparent.
        assertEquals(0, Color.alpha(completed.segmentedBitmap!!.getPixel(2, 2)))
        val mask = BitmapFactory.decodeFile(completed.maskFilePath)
        // (20,40) lies inside the person, where the mask is fully opaque.
        assertEquals(255, Color.alpha(mask.getPixel(20, 40)))
        // The mask file is named from the second argument to startSegmentation.
        assertTrue(completed.maskFilePath.endsWith("person.png"))
    }

    @Test
    fun missingBitmapEndsInError() {
        // A null bitmap gives a result other than Completed.
        loader.startSegmentation(null, "none")

        val result = loader.getSegmentationResultObservable()
            .filter { it !is SegmentationResult.Running }.blockingFirst()
        assertTrue(result is SegmentationResult.Error)
    }
}
