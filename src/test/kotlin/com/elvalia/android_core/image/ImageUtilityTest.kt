/*
 * Robolectric tests for ImageUtility's file decoding. They cover scaling down to the size from
 * maxSizeForDimension while keeping the aspect ratio, and turning upright a JPEG whose EXIF
 * orientation says rotate 90. Non-image content decodes to null. JPEGs are written by the jpegFile
 * helper.
 */
package com.elvalia.android_core.image

import android.graphics.Bitmap
import androidx.exifinterface.media.ExifInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageUtilityTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun jpegFile(width: Int, height: Int): File {
        // The name carries the size so different test images do not share a file.
        val file = File(context.cacheDir, "photo_${width}x$height.jpg")
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    @Test
    fun decodesWithinTheSizeForThisDevice() {
        // The arguments are fixed, so the value is whatever this device configuration gives.
        val maxSize = ImageUtility.maxSizeForDimension(context, 1, 2000f, false)

        // The 3000×1500 source is 2:1, so the long side should shrink to maxSize.
        val bitmap = ImageUtility.decodeFileSize(jpegFile(3000, 1500), maxSize)!!

        assertEquals(maxSize.roundToInt(), bitmap.width)
        // Half of maxSize, keeping 2:1; with a maxSize of 1000 that would be 1000×500.
        assertEquals((maxSize / 2).roundToInt(), bitmap.height)
    }

    @Test
    fun turnsARotatedCameraPhotoUpright() {
        val file = jpegFile(400, 200)
        ExifInterface(file).apply {
            // The pixels stay 400×200; only the orientation tag says to rotate them 90°.
            setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString())
            saveAttributes()
        }

        val bitmap = ImageUtility.decodeFileSize(file, 2000f)!!

        // Width and height are swapped from the stored 400×200, showing the rotation was applied.
        assertEquals(200, bitmap.width)
        assertEquals(400, bitmap.height)
    }

    @Test
    fun aFileThatIsNoImageGivesNull() {
        // A .jpg name with text inside, so decoding fails on the content.
        val file = File(context.cacheDir, "notes.jpg").apply { writeText("not an image") }

        assertNull(ImageUtility.decodeFileSize(file, 2000f))
    }
}
