/*
 * Drives the app's launcher, home page and entry points under Robolectric with native graphics and
 * a tall screen, checking which screen each path opens and with what extras. Every test starts
 * from the same setup: a local CDN stub behind the remote config, Picasso and media-store
 * providers, three solid-colour photos in DCIM/Camera, and image read permission. Paths through
 * the splash, home gallery, tool tiles, view links, a share and the camera end in assertStarted,
 * which compares the first started app intent's component and extras with an intent built by the
 * target screen's own factory. Helpers find widgets and lists by walking the view tree, and
 * waitUntil pumps the main looper while loads finish on other threads.
 */
package com.elvalia.photoactivity

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.android_core.image.ImageUtility
import com.elvalia.cdnstub.LocalCdnServer
import com.elvalia.collagelib.CollageActivity
import com.elvalia.collagelib.data.CollageMediaUriData
import com.elvalia.collagelib.data.CollageMultipleImageData
import com.elvalia.common_libs.CdnConfig
import com.elvalia.deeplinklib.LyrebirdDeepLink
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.dialogslib.forceupdate.DialogslibForceUpdateActivity
import com.elvalia.duotonelib.ui.DuoToneActivity
import com.elvalia.homepagelib.template.internal.ui.widgets.WidgetsView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.CarouselWidgetView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.gallery.GalleryWidgetView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareWidgetView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.ToolsWidgetView
import com.elvalia.montagenscolagem.PicsaActivity
import com.elvalia.montagenscolagem.SelectPhotoActivity
import com.elvalia.photoeditorlib.main.PhotoEditorActivity
import com.elvalia.photoeditorlib.main.PhotoEditorFragmentBundle
import com.elvalia.photoeditorlib.main.PhotoEditorTabConfig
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
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import com.elvalia.gallerylib.R as GalleryR
import com.elvalia.homepagelib.R as HomePageR
import com.elvalia.photolib.R as PhotoLibR

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1800dp")
class PhotoActivityTest {

    private val application = RuntimeEnvironment.getApplication()
    private lateinit var cdn: LocalCdnServer
    private lateinit var photos: List<File>

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        cdn = LocalCdnServer.start()
        System.setProperty(CdnConfig.BASE_URL_PROPERTY, cdn.baseUrl)
        // shared storage outlives a test in Robolectric's sandbox: start from an empty one
        Environment.getExternalStorageDirectory().listFiles()?.forEach { it.deleteRecursively() }
        // Photo i is modified i minutes before one fixed time, so photo0 is the newest and photo2
        // the oldest.
        photos = listOf(Color.RED, Color.GREEN, Color.BLUE).mapIndexed { age, color ->
            val file = File(Environment.getExternalStorageDirectory(), "DCIM/Camera/photo$age.png")
            file.parentFile!!.mkdirs()
            val bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file.setLastModified(1_700_000_000_000L - age * 60_000L)
            file
        }
        // Read permission is granted so the gallery and picker can list the photos.
        shadowOf(application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    }

    @After
    fun tearDown() {
        // The remote config is one object for the whole process: leave it with no published values.
        syncRemoteConfig(cdn.baseUrl)
        System.clearProperty(CdnConfig.BASE_URL_PROPERTY)
        cdn.stop()
    }

    @Test
    fun theLauncherShowsTheSplashThenTheHomePageWithTheSharedPhotosAndTheNotificationDialogOnce() {
        val splash = Robolectric.buildActivity(SelectPhotoActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        // Advances the main looper one second of fake time so the splash starts the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(PicsaActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("splashShowed", false))

        val activity = Robolectric.buildActivity(PicsaActivity::class.java, next).setup().get()
        // On this launch the notification dialog shows.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The gallery shows one cell more than the photos; cell 1 holds photos[0], as the next
        // test checks.
        waitUntil { galleryCells(activity).size == photos.size + 1 }
        writePng(activity, "target/photo-activity-home.png")

        // After reset, a second launch without the splash extra must show no dialog.
        ShadowDialog.reset()
        Robolectric.buildActivity(PicsaActivity::class.java).setup()
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun aPhotoTappedOnTheHomePageOpensThePhotoEditorWithIt() {
        val activity = launch()
        waitUntil { galleryCells(activity).size == photos.size + 1 }
        galleryCells(activity)[1].performClick()
        idle()

        // A tap from the home gallery opens the editor with no deep link.
        assertEditorOpened(activity, photos[0], deepLinkResult = null)
    }

    @Test
    fun theEditToolPicksAPhotoInTheGalleryForThePhotoEditor() {
        val activity = launch()
        // The single tools widget's item 0 opens the picker.
        clickItem(widgets(activity, ToolsWidgetView::class.java).single(), 0)
        pick(activity, 1)

        assertEditorOpened(activity, photos[1], DeepLinkResult.EditDeepLinkData)
    }

    @Test
    fun theDuoToneTilePicksAPhotoForTheDuoToneScreen() {
        val activity = launch()
        clickItem(widgets(activity, HorizontalSquareWidgetView::class.java).single(), 1)
        pick(activity, 0)

        val path = activity.imageLoader!!.selectedImagePath!!
        assertArrayEquals(photos[0].readBytes(), File(path).readBytes())
        // The expected deep link is what handling the duotone link returns; the size limit is
        // 2000.
        val deepLink = LyrebirdDeepLink.getInstance().handle("https://app.example/duotone") as DeepLinkResult.DuotoneDeepLinkData
        assertStarted(DuoToneActivity.newIntent(activity, path, maxDimension(activity, 2000f), deepLink), activity)
    }

    @Test
    fun theCollageTileOpensTheCollageWithThreePickedPhotos() {
        val activity = launch()
        clickItem(widgets(activity, CarouselWidgetView::class.java).single(), 0)
        // The collage picker lists every photo; all are tapped, then the multi-select apply
        // button.
        waitUntil { mediaList(activity)?.childCount == photos.size }
        (0 until photos.size).forEach { cell(activity, it).performClick() }
        idle()
        activity.requireViewById<View>(GalleryR.id.imageViewApplyMultiSelection).performClick()
        idle()

        // Expected data: every photo in list order as its media-store URI with orientation 1.
        val picked = photos.map { CollageMediaUriData(uriOf(it), orientation = 1) }
        assertStarted(CollageActivity.newIntent(activity, CollageMultipleImageData(picked), false, false), activity)
    }

    @Test
    fun theFilterLinkOpensThePickerThenThePhotoEditorOnTheFilterTool() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/filter"))
        val activity = Robolectric.buildActivity(PicsaActivity::class.java, link).setup().get()
        pick(activity, 2)

        // The expected deep link is whatever the singleton returns for the filter link.
        assertEditorOpened(activity, photos[2], LyrebirdDeepLink.getInstance().handle("https://app.example/filter"))
    }

    @Test
    fun aSharedImageOpensThePhotoEditorWithIt() {
        // A share carries the photo's media-store URI in EXTRA_STREAM.
        val share = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uriOf(photos[1]))
        val activity = Robolectric.buildActivity(PicsaActivity::class.java, share).setup().get()

        assertEditorOpened(activity, photos[1], deepLinkResult = null)
    }

    @Test
    fun theCameraAppsPhotoOpensTheEditorAndWithoutACameraAppAMessageShows() {
        val camera = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/camera"))
        // The manifest declares CAMERA (the face camera's), so the camera app is only asked once it is granted.
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(PicsaActivity::class.java, camera).setup().get()
        // The capture intent is started for a result; EXTRA_OUTPUT says where the camera app must
        // write.
        val cameraIntent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cameraIntent.action)
        val output = BundleCompat.getParcelable(cameraIntent.extras!!, MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // Plays the camera app: copies photos[2] to the output URI, then returns RESULT_OK.
        activity.contentResolver.openOutputStream(output)!!.use { photos[2].inputStream().copyTo(it) }
        shadowOf(activity).receiveResult(cameraIntent, Activity.RESULT_OK, null)
        idle()
        assertEditorOpened(activity, photos[2], DeepLinkResult.CameraDeepLinkData)

        // With checkActivities(true), starting an intent that no activity resolves fails, so the
        // capture intent fails and the no-camera toast shows.
        shadowOf(application).checkActivities(true)
        val withoutCamera = Robolectric.buildActivity(PicsaActivity::class.java, camera).setup().get()
        assertEquals(withoutCamera.getString(PhotoLibR.string.photo_activity_no_camera), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun settingsOpenFromTheHomePage() {
        val activity = launch()
        // The settings icon appears only after the home page loads.
        waitUntil { activity.findViewById<View>(HomePageR.id.buttonIcon)?.isShown == true }
        activity.requireViewById<View>(HomePageR.id.buttonIcon).performClick()
        idle()

        assertTrue(activity.requireViewById<View>(HomePageR.id.layoutSettingsRows).isShown)
    }

    @Test
    fun theForceUpdateScreenShowsWhenTheConfigSaysSoAndLeavingItClosesTheApp() {
        // Syncing from the force_update path under the stub makes the config ask for a forced
        // update.
        syncRemoteConfig("${cdn.baseUrl}/dialogslib/force_update")
        val activity = launch()
        val forceUpdate = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(DialogslibForceUpdateActivity::class.java.name, forceUpdate.component!!.className)

        // The cancelled result must finish the activity.
        shadowOf(activity).receiveResult(forceUpdate, DialogslibForceUpdateActivity.RESULT_FORCE_UPDATE_CANCELLED, null)
        assertTrue(activity.isFinishing)
    }

    /**
     * Launches with no intent and runs posted work.
     */
    private fun launch(): PicsaActivity =
        Robolectric.buildActivity(PicsaActivity::class.java).setup().get().also { idle() }

    /** The photo editor was started with [photo] (read into the app's cache) and [deepLinkResult]. */
    private fun assertEditorOpened(activity: PicsaActivity, photo: File, deepLinkResult: DeepLinkResult?) {
        val path = activity.imageLoader!!.selectedImagePath!!
        assertArrayEquals(photo.readBytes(), File(path).readBytes())
        // Built from the same values the activity should use: the cached path, the 2000 limit, the
        // default tabs and the deep link.
        val bundle = PhotoEditorFragmentBundle(path, maxDimension(activity, 2000f), PhotoEditorTabConfig.defaultTabs(), deepLinkResult)
        assertStarted(PhotoEditorActivity.newIntent(activity, bundle), activity)
    }

    private fun assertStarted(expected: Intent, activity: Activity) {
        // The first app screen started (a system screen such as the camera app's has no component)
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component != null }
        assertEquals(expected.component, started.component)
        // Extras are compared as maps of key to value, so key order does not matter.
        assertEquals(extrasOf(expected), extrasOf(started))
    }

    @Suppress("DEPRECATION")
    private fun extrasOf(intent: Intent): Map<String, Any?> {
        val extras = intent.extras ?: return emptyMap()
        // IntArray equals compares identity, so it is turned into a List to compare by value;
        // other arrays are left as they are.
        return extras.keySet().associateWith { key -> extras.get(key).let { if (it is IntArray) it.toList() else it } }
    }

    /**
     * The size ImageUtility gives for the argument 1 and the given limit, as an int.
     */
    private fun maxDimension(activity: Activity, limit: Float) =
        ImageUtility.maxSizeForDimension(activity, 1, limit, false).toInt()

    /** Picks the photo at [position] in the gallery picker that the activity shows. */
    private fun pick(activity: Activity, position: Int) {
        // Waits for one cell per photo so the cell at position exists.
        waitUntil { mediaList(activity)?.childCount == photos.size }
        cell(activity, position).performClick()
        idle()
    }

    private fun mediaList(activity: Activity): RecyclerView? =
        (activity.findViewById<ViewGroup>(GalleryR.id.mediaListView))?.getChildAt(0) as RecyclerView?

    private fun cell(activity: Activity, position: Int): View =
        mediaList(activity)!!.findViewHolderForAdapterPosition(position)!!.itemView

    private fun widgets(activity: Activity, kind: Class<*>): List<ViewGroup> {
        // Waits until a child of the given class is present, then returns all such children.
        waitUntil { activity.findViewById<WidgetsView>(HomePageR.id.widgetsView)?.children()?.any { kind.isInstance(it) } == true }
        return activity.requireViewById<WidgetsView>(HomePageR.id.widgetsView).children().filter { kind.isInstance(it) }.map { it as ViewGroup }
    }

    /** Clicks the item at [position] of a home page widget's list, where its click listener is. */
    private fun clickItem(widget: ViewGroup, position: Int) {
        // Waits until the item at position is bound in the widget's list.
        waitUntil { findRecycler(widget)?.findViewHolderForAdapterPosition(position) != null }
        val item = findRecycler(widget)!!.findViewHolderForAdapterPosition(position)!!.itemView
        // Descendants are listed item first, then depth-first, so the item itself is clicked if it
        // has a listener.
        descendants(item).first { it.hasOnClickListeners() }.performClick()
        idle()
    }

    private fun galleryCells(activity: Activity): List<View> {
        val widget = activity.findViewById<WidgetsView>(HomePageR.id.widgetsView)?.children()
            ?.singleOrNull { it is GalleryWidgetView } as ViewGroup? ?: return emptyList()
        return findRecycler(widget)?.children().orEmpty()
    }

    /**
     * The first RecyclerView found depth-first, the view itself included.
     */
    private fun findRecycler(view: View): RecyclerView? = descendants(view).firstOrNull { it is RecyclerView } as RecyclerView?

    private fun descendants(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.children()?.flatMap { descendants(it) } ?: emptyList())

    private fun ViewGroup.children(): List<View> = (0 until childCount).map { getChildAt(it) }

    /**
     * Finds the photo's row by its _data column equal to the absolute path; the assert fails when
     * no row matches.
     */
    private fun uriOf(file: File): Uri = application.contentResolver.query(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns._ID), "_data = ?", arrayOf(file.absolutePath), null
    )!!.use {
        assertTrue(it.moveToFirst())
        ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it.getLong(0))
    }

    /**
     * Writes a picture of the window for looking at; the parent directory of path must already
     * exist.
     */
    private fun writePng(activity: Activity, path: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(path).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Leaves the base URL property set to baseUrl; initialize then waits up to 60 s for COMPLETED.
     */
    private fun syncRemoteConfig(baseUrl: String) = runBlocking {
        System.setProperty(CdnConfig.BASE_URL_PROPERTY, baseUrl)
        RemoteConfig.initialize()
        withTimeout(60_000) { RemoteConfig.syncStatus.first { it == SyncStatus.COMPLETED } }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the main looper while loads finish on other threads, until [condition] holds. The limit
     * only ends a test whose condition never comes; no step is timed.
     */
    private fun waitUntil(condition: () -> Boolean) {
        // The condition is checked first, so one already true returns at once; each round sleeps
        // 10 ms and advances the main looper 20 ms.
        val limit = System.currentTimeMillis() + 120_000
        while (!condition()) {
            assertTrue("the condition never came", System.currentTimeMillis() < limit)
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }
}
