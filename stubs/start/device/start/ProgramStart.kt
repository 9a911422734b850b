// The Android host's part of the program's start (not a test, and not run by `mvn test`): Robolectric
// stands in for the device. It installs what the device would have (the CDN, sketch and magic
// stand-ins, Picasso's and the MediaStore provider), hands the app the launcher intent, a deep link or a shared image, and
// then plays the system's part: runs the main looper, brings up each activity the app starts, and
// writes a PNG of each screen reached. The app's own classes do the rest.
//
//   mvn -B -ntp test -Dtest=ProgramStart -Dsurefire.failIfNoSpecifiedTests=false \
//       [-Dstart.out=target/start] [-Dstart.link=https://app.example/filter] [-Dstart.share=photo.jpg] [-Dstart.seconds=5]
package device.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import com.elvalia.cdnstub.LocalCdnServer
import com.elvalia.common_libs.CdnConfig
import com.elvalia.imagesketchlib.editview.SketchViewModel
import com.elvalia.magiclib.downloader.MagicImageDownloader
import com.elvalia.magicstub.LocalMagicServer
import com.elvalia.sketchstub.LocalSketchServer
import com.squareup.picasso.PicassoProvider
import device.mediastore.MediaStoreProvider
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class ProgramStart {

    private val application get() = RuntimeEnvironment.getApplication()
    private val outputFolder = File(System.getProperty("start.out", "target/start"))
    private val secondsPerScreen = System.getProperty("start.seconds", "5").toLong()

    @Test
    fun start() {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        outputFolder.mkdirs()

        var intent: Intent? = launchIntent()
        var previous: ActivityController<Activity>? = null
        var screen = 0
        while (intent != null && screen < MAX_SCREENS) {
            val activityClass = activityClassFor(intent)
            if (activityClass == null) {
                println("ProgramStart: no activity of the app answers $intent")
                break
            }
            previous?.let { if (it.get().isFinishing) it.pause().stop().destroy() else it.pause().stop() }
            val controller = Robolectric.buildActivity(activityClass, intent).setup()
            runMainLooper()
            screen++
            writePng(controller.get(), File(outputFolder, "%02d-%s.png".format(screen, activityClass.simpleName)))
            previous = controller
            intent = shadowOf(application).nextStartedActivity
        }
    }

    /** The launcher intent, or what a browser (start.link) or a sharing app (start.share) sends. */
    private fun launchIntent(): Intent {
        System.getProperty("start.link")?.let {
            return Intent(Intent.ACTION_VIEW, Uri.parse(it)).addCategory(Intent.CATEGORY_BROWSABLE)
        }
        System.getProperty("start.share")?.let {
            // The sharing app's photo, in shared storage
            val photo = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File(it).name)
            photo.parentFile!!.mkdirs()
            File(it).copyTo(photo, overwrite = true)
            return Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo))
        }
        return Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(application.packageName)
    }

    @Suppress("UNCHECKED_CAST")
    private fun activityClassFor(intent: Intent): Class<Activity>? {
        val className = intent.component?.className
            ?: application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            ?: return null
        intent.component = android.content.ComponentName(application, className)
        return Class.forName(className) as Class<Activity>
    }

    /** Runs the main looper for start.seconds, its clock going with the real one, as on a device. */
    private fun runMainLooper() {
        val end = System.currentTimeMillis() + secondsPerScreen * 1000
        var last = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            Thread.sleep(FRAME_MS)
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
            last = now
        }
    }

    private fun writePng(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("ProgramStart: ${activity.javaClass.name} -> $file (at ${SystemClock.uptimeMillis()} ms)")
    }

    companion object {
        private const val MAX_SCREENS = 8
        private const val FRAME_MS = 16L

        private var cdn: LocalCdnServer? = null
        private var sketch: LocalSketchServer? = null
        private var magic: LocalMagicServer? = null

        /** Before the application is created, so that its start already reaches the stand-in servers. */
        @JvmStatic
        @BeforeClass
        fun startServers() {
            cdn = LocalCdnServer.start().also { System.setProperty(CdnConfig.BASE_URL_PROPERTY, it.baseUrl) }
            sketch = LocalSketchServer.start().also { System.setProperty(SketchViewModel.SKETCH_SERVICE_URL_PROPERTY, it.url) }
            magic = LocalMagicServer.start().also { System.setProperty(MagicImageDownloader.MAGIC_SERVICE_URL_PROPERTY, it.url) }
        }

        @JvmStatic
        @AfterClass
        fun stopServers() {
            System.clearProperty(CdnConfig.BASE_URL_PROPERTY)
            System.clearProperty(SketchViewModel.SKETCH_SERVICE_URL_PROPERTY)
            System.clearProperty(MagicImageDownloader.MAGIC_SERVICE_URL_PROPERTY)
            cdn?.stop()
            sketch?.stop()
            magic?.stop()
        }
    }
}
