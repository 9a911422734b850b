/*
 * Opens ImageShareActivity on a 40x30 red PNG saved under the cache dir and checks sharing and
 * zooming. The share test follows the chooser intent to the inner ACTION_SEND, opens its content
 * uri through the content resolver and compares the bytes with the file. The zoom test routes the
 * io scheduler to trampoline so the viewer loads at once, then checks that the viewer shows the
 * image and goes on a background tap. setUp empties FileProvider's cached roots, and tearDown
 * resets RxJava's scheduler hooks.
 */
package com.elvalia.imagesharelib.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import com.elvalia.imagesharelib.R
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import androidx.core.content.FileProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xhdpi")
class ImageShareActivityTest {

    @Before
    fun setUp() {
        // FileProvider keeps its roots per authority for the process, while each test has its own
        // data directory: start from none.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    @After
    fun tearDown() {
        // Undoes the io scheduler override set by the zoom test so it does not carry over into
        // other tests.
        RxJavaPlugins.reset()
    }

    @Test
    fun shareSendsTheSavedFileAsContentUriThroughTheShareSheet() {
        val file = savedImage()
        val activity = launch(file)

        val preview = activity.findViewById<android.widget.ImageView>(R.id.image_view_preview)!!
        // Pixel (5,5) lies inside the saved 40x30 red image, so the preview shows that file.
        assertEquals(Color.RED, (preview.drawable as BitmapDrawable).bitmap.getPixel(5, 5))
        snapshot(activity, "image_share")

        activity.findViewById<View>(R.id.lyShareContainer)!!.performClick()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        assertEquals("com.elvalia.montagenscolagem.provider", uri.authority)
        // Reading the uri goes through FileProvider, so it works only if the saved file lies under
        // one of the provider's roots.
        val sharedBytes = activity.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        assertTrue(sharedBytes.contentEquals(file.readBytes()))
    }

    @Test
    fun zoomOpensTheViewerOnTheImageAndBackgroundTapClosesIt() {
        // Trampoline runs io work on the calling thread, so the viewer's image is loaded by the
        // time the looper is idled.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val activity = launch(savedImage())

        activity.findViewById<View>(R.id.button_zoom)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The viewer is taken to be the last fragment added.
        val viewer = activity.supportFragmentManager.fragments.last() as ImageViewerFragment
        val viewerRoot = viewer.requireView()
        assertEquals(View.GONE, viewerRoot.findProgressBar().visibility)
        assertNotNull(viewerRoot.findImage().drawable)

        viewerRoot.findViewById<View>(R.id.layoutBackground)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is ImageViewerFragment })
    }

    /**
     * Children are found by index, 1 the image and 2 the progress bar, so these helpers depend on
     * the viewer layout's child order.
     */
    private fun View.findProgressBar() = (this as android.view.ViewGroup).getChildAt(2)

    private fun View.findImage() = (this as android.view.ViewGroup).getChildAt(1) as android.widget.ImageView

    private fun launch(file: File) = Robolectric.buildActivity(
        ImageShareActivity::class.java,
        ImageShareActivity.newIntent(RuntimeEnvironment.getApplication(), file.absolutePath)
    ).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    private fun snapshot(activity: ImageShareActivity, name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun savedImage(): File {
        val context = RuntimeEnvironment.getApplication()
        // mkdirs creates the saved folder, which a fresh cache dir does not have.
        val file = File(context.cacheDir, "saved/1700.png").apply { parentFile!!.mkdirs() }
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
