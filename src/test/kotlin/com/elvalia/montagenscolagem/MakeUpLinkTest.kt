/*
 * Checks that a make_up view link opened on PicsaActivity shows the gallery picker and then starts
 * the makeup screen on the picked photo. setUp points the remote config's base URL at a local CDN
 * stub, registers the Picasso and media-store providers, writes two solid-colour 48x48 photos into
 * DCIM/Camera with different modified times, and grants image read permission. tearDown syncs the
 * remote config again and stops the stub, since that config lives for the whole process.
 */
package com.elvalia.montagenscolagem

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.cdnstub.LocalCdnServer
import com.elvalia.common_libs.CdnConfig
import com.elvalia.maquiagem.layout.MaqLayoutActivity
import com.elvalia.remoteconfiglib.RemoteConfig
import com.elvalia.remoteconfiglib.SyncStatus
import com.squareup.picasso.PicassoProvider
import device.mediastore.MediaStoreProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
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
import java.time.Duration
import com.elvalia.gallerylib.R as GalleryR

/** The MAKE_UP link, driven as PhotoActivityTest drives the picker and the links. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1800dp")
class MakeUpLinkTest {

    private val application = RuntimeEnvironment.getApplication()
    private lateinit var cdn: LocalCdnServer
    private lateinit var photos: List<File>

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // Registered under MediaStore.AUTHORITY so MediaStore content URIs resolve to this
        // provider.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        cdn = LocalCdnServer.start()
        // Points CdnConfig's base URL property at the stub for the length of the test.
        System.setProperty(CdnConfig.BASE_URL_PROPERTY, cdn.baseUrl)
        // Shared storage is emptied first so only these photos exist.
        Environment.getExternalStorageDirectory().listFiles()?.forEach { it.deleteRecursively() }
        // Photo i is modified i minutes (60_000 ms each) before one fixed time, so photo0 is the
        // newest and photo1 a minute older.
        photos = listOf(Color.RED, Color.GREEN).mapIndexed { age, color ->
            val file = File(Environment.getExternalStorageDirectory(), "DCIM/Camera/photo$age.png")
            file.parentFile!!.mkdirs()
            val bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file.setLastModified(1_700_000_000_000L - age * 60_000L)
            file
        }
        shadowOf(application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    }

    @After
    fun tearDown() = runBlocking {
        // The remote config is one object for the whole process: leave it with no published values.
        RemoteConfig.initialize()
        // Waits up to 60 s for COMPLETED; withTimeout throws if it never comes.
        withTimeout(60_000) { RemoteConfig.syncStatus.first { it == SyncStatus.COMPLETED } }
        System.clearProperty(CdnConfig.BASE_URL_PROPERTY)
        cdn.stop()
    }

    @Test
    fun theMakeUpLinkOpensThePickerThenTheMakeupScreenOnThePickedPhoto() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/make_up"))
        val activity = Robolectric.buildActivity(PicsaActivity::class.java, link).setup().get()
        // Waits until the picker's list has laid out one cell per photo.
        waitUntil { mediaList(activity)?.childCount == photos.size }
        mediaList(activity)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Started intents without a component are skipped; the first with one must be the makeup
        // screen.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component != null }
        assertEquals(MaqLayoutActivity::class.java.name, started.component!!.className)
        val path = started.getStringExtra("selectedImagePath")!!
        // The extra must be the loader's selected path, and the file there must hold photos[1]'s
        // exact bytes, the photo picked at position 1.
        assertEquals(activity.imageLoader!!.selectedImagePath, path)
        assertArrayEquals(photos[1].readBytes(), File(path).readBytes())
    }

    /**
     * The list is the first child of the mediaListView group; null until that group exists.
     */
    private fun mediaList(activity: PicsaActivity): RecyclerView? =
        (activity.findViewById<ViewGroup>(GalleryR.id.mediaListView))?.getChildAt(0) as RecyclerView?

    /** Runs the main looper while loads finish on other threads, until [condition] holds. */
    private fun waitUntil(condition: () -> Boolean) {
        val limit = System.currentTimeMillis() + 120_000
        while (!condition()) {
            assertTrue("the condition never came", System.currentTimeMillis() < limit)
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }
}
