/*
 * Runs the segmentation loader on a 40x60 photo with a 20x35 block of a second colour on a plain
 * field. It then checks that the completed result reports the block's bounds and that the mask
 * file written for the given key is opaque inside the block. The test blocks on the result stream
 * until a state other than Running arrives.
 */
package com.elvalia.imagedriplib.view.main.segmentation

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SegmentationLoaderTest {

    @Test
    fun thePersonIsCutOutOfThePhotoAndTheMaskWrittenUnderTheDripKey() {
        val loader = SegmentationLoader(RuntimeEnvironment.getApplication())
        val photo = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.rgb(20, 160, 40))
            // The block covers x 10..29 and y 20..54, which as a Rect with exclusive right and
            // bottom edges is (10, 20, 30, 55), the bounds asserted below.
            for (x in 10 until 30) for (y in 20 until 55) setPixel(x, y, Color.rgb(230, 180, 150))
        }

        loader.startSegmentation(photo, "mask_drip")

        // Filtering out Running and taking the first item waits for the first terminal state; the
        // cast fails the test if that state is not Completed.
        val completed = loader.segmentationResultObservable
            .filter { it !is SegmentationResult.Running }.blockingFirst() as SegmentationResult.Completed
        assertEquals(Rect(10, 20, 30, 55), completed.segmentedBitmapRect)
        // (20, 40) lies inside the block, so the mask must be fully opaque there.
        assertEquals(255, Color.alpha(BitmapFactory.decodeFile(completed.maskFilePath).getPixel(20, 40)))
    }
}
