/*
 * Robolectric tests for how ImageLoader turns an incoming intent into selectedImagePath. A shared
 * content Uri is copied into the app's cache and the listener fires once. A file Uri keeps its own
 * path. A content stream that fails on read clears any earlier path, fires no listener and leaves
 * no copy behind. Content is served through the shadow ContentResolver.
 */
package com.elvalia.android_core.image

import android.app.Activity
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.IOException
import java.io.InputStream

@RunWith(RobolectricTestRunner::class)
class ImageLoaderTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Counts listener calls; each test builds a fresh instance, so the count starts at 0.
     */
    private var listenerCalls = 0
    private val imageLoader = ImageLoader(activity).apply { setListener { listenerCalls++ } }

    @Test
    fun sharedContentImageIsCopiedIntoAppStorage() {
        val bytes = byteArrayOf(1, 2, 3, 4, 5)
        val uri = Uri.parse("content://com.example.gallery/images/7")
        // The shadow resolver answers openInputStream for this Uri with these five bytes.
        shadowOf(activity.contentResolver).registerInputStream(uri, bytes.inputStream())

        // ACTION_SEND carries the image in EXTRA_STREAM rather than in the intent's data.
        imageLoader.getImageFromIntent(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uri))

        val path = imageLoader.selectedImagePath!!
        // The copy must live under cacheDir, not at the content Uri.
        assertTrue(path.startsWith(activity.cacheDir.absolutePath))
        // Same bytes means the stream was copied whole.
        assertArrayEquals(bytes, File(path).readBytes())
        assertEquals(1, listenerCalls)
    }

    @Test
    fun pickedFileImageKeepsItsPath() {
        val file = File(activity.filesDir, "picked.jpg").apply { writeBytes(byteArrayOf(9)) }

        // Intent().setData with a file Uri is read from the data field.
        imageLoader.getImageFromIntent(Intent().setData(Uri.fromFile(file)))

        assertEquals(file.absolutePath, imageLoader.selectedImagePath)
        assertEquals(1, listenerCalls)
    }

    @Test
    fun unreadableContentLeavesNoPathAndNoCall() {
        val uri = Uri.parse("content://com.example.gallery/images/8")
        shadowOf(activity.contentResolver).registerInputStream(uri, object : InputStream() {
            // Any read throws, so the copy fails partway.
            override fun read(): Int = throw IOException("gone")
        })
        // Set beforehand so the test can see a failed load clear it, not just leave it alone.
        imageLoader.selectedImagePath = "/earlier/pick.jpg"

        // ACTION_EDIT passes the Uri as the intent's data.
        imageLoader.getImageFromIntent(Intent(Intent.ACTION_EDIT, uri))

        assertNull(imageLoader.selectedImagePath)
        assertEquals(0, listenerCalls)
        // No file may remain in the picked_media cache folder; a missing folder also passes.
        assertTrue(File(activity.cacheDir, "picked_media").listFiles().isNullOrEmpty())
    }
}
