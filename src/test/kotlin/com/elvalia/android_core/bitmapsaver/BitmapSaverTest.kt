/*
 * Robolectric tests for BitmapSaver's stream of statuses. One save must emit LOADING then SUCCESS
 * and write a PNG with the request's size at the path the request names. A second save to an
 * existing name must end in ERROR and leave the first file's bytes untouched.
 */
package com.elvalia.android_core.bitmapsaver

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.elvalia.android_core.data.Status
import com.elvalia.montagenscolagem.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BitmapSaverTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Every request is a blank 20-pixel-high PNG bitmap under the same directory resource. Only
     * the name and width vary.
     */
    private fun request(fileName: String, width: Int = 30) = BitmapSaveRequest(
        bitmap = Bitmap.createBitmap(width, 20, Bitmap.Config.ARGB_8888),
        imageFileExtension = ImageFileExtension.PNG,
        directory = R.string.directory,
        fileName = fileName
    )

    @Test
    fun savesTheBitmapWhereTheRequestSays() {
        // toList collects every emission until the stream completes, so the whole status sequence
        // can be checked.
        val results = BitmapSaver(context).saveBitmap(request("saved")).toList().blockingGet()

        assertEquals(listOf(Status.LOADING, Status.SUCCESS), results.map { it.status })
        val savedPath = results.last().data!!.savedPath!!
        // The expected path is cacheDir, then the directory string, then the name with ".png",
        // joined with no separator added by the test.
        assertEquals(context.cacheDir.toString() + context.getString(R.string.directory) + "saved.png", savedPath)
        val saved = BitmapFactory.decodeFile(savedPath)
        assertEquals(30, saved.width)
        assertEquals(20, saved.height)
    }

    @Test
    fun anExistingFileIsReportedAndKept() {
        val saver = BitmapSaver(context)
        saver.saveBitmap(request("twice")).blockingSubscribe()
        // provideFullPath points at the same file the first save wrote.
        val file = File(request("twice").provideFullPath(context))
        val firstSave = file.readBytes()

        // Width 60 would encode differently from the first 30-pixel save, so any overwrite would
        // change the bytes.
        val results = saver.saveBitmap(request("twice", width = 60)).toList().blockingGet()

        assertEquals(listOf(Status.LOADING, Status.ERROR), results.map { it.status })
        assertTrue(results.last().error is IllegalArgumentException)
        // Byte-for-byte equality shows the existing file was not rewritten.
        assertTrue(firstSave.contentEquals(file.readBytes()))
    }
}
