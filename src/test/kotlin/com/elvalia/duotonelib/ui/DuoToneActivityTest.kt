/*
 * Drives DuoToneActivity under Robolectric with native graphics at a fixed 480x720dp screen. A
 * local CDN stub serves the items, and Rx main-thread work is queued for runUntil to run. open
 * starts the activity from newIntent on a generated grey photo with a figure in its middle. It
 * waits until the hdr step has completed and three items are listed. Tests then select items by
 * list position and compare pixels of the view's result bitmap. One test hides a served file to
 * make a download fail, and restores it in finally so that other tests still find it.
 */
package com.elvalia.duotonelib.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.android_core.data.Status
import com.elvalia.cdnstub.LocalCdnServer
import com.elvalia.common_libs.CdnConfig
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.duotonelib.R
import com.elvalia.duotonelib.hdr.HdrResult
import com.elvalia.duotonelib.ui.view.DuoToneView
import com.elvalia.filebox.recorder.client.RoomRecorderCreator
import com.elvalia.imagesharelib.ui.ImageShareActivity
import com.squareup.picasso.PicassoProvider
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h720dp")
class DuoToneActivityTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var cdn: LocalCdnServer
    /**
     * Main-thread Rx tasks collect here until runUntil runs them.
     */
    private val mainTasks = LinkedBlockingQueue<Runnable>()

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        cdn = LocalCdnServer.start()
        System.setProperty(CdnConfig.BASE_URL_PROPERTY, cdn.baseUrl)
        // Routes main-thread Rx work into mainTasks. The reset in tearDown restores the default
        // handler.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.from { mainTasks.put(it) } }
    }

    @After
    fun tearDown() {
        RxAndroidPlugins.reset()
        cdn.stop()
        System.clearProperty(CdnConfig.BASE_URL_PROPERTY)
        // Clears the static recorder field so this test's recorder does not carry into the next
        // test.
        RoomRecorderCreator::class.java.getDeclaredField("recorder").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun thePersonIsCutOutLitAndColouredByTheChosenItemAndARemoteItemDownloadsFirst() {
        val activity = open(photoFile().path)
        val viewModel = viewModel(activity)
        // open has already waited for Completed, so this cast holds.
        val hdr = viewModel.hdrResultLiveData.value as HdrResult.Completed
        // The person is cut out: the mask covers the middle, not the border; the photo is lit.
        assertEquals(255, Color.alpha(hdr.maskBitmap!!.getPixel(60, 90)))
        assertEquals(0, Color.alpha(hdr.maskBitmap!!.getPixel(5, 5)))
        // The lit pixel differs from the figure's drawn colour, which shows the hdr step changed
        // it.
        assertNotEquals(PERSON_COLOR, hdr.hdrAppliedBitmap!!.getPixel(60, 90))

        // The first item is chosen without a click, and its result is kept for comparison.
        runUntil { viewModel.selectedItemLoadedLiveData.value?.itemViewState?.itemDataModel?.id == "duo_sunset" }
        val sunset = duoToneView(activity).createResultBitmap()!!
        // The list order is checked here because select and the deep-link test address items by
        // position.
        assertEquals(listOf("duo_sunset", "duo_ocean", "duo_berry"), viewModel.viewStateLiveData.value!!.itemViewStateList.map { it.itemDataModel.id })

        // Selecting berry must change both a figure pixel and a background corner pixel.
        select(activity, 2)
        runUntil { viewModel.selectedItemLoadedLiveData.value?.itemViewState?.itemDataModel?.id == "duo_berry" }
        val berry = duoToneView(activity).createResultBitmap()!!
        assertNotEquals(sunset.getPixel(60, 90), berry.getPixel(60, 90))
        assertNotEquals(sunset.getPixel(2, 2), berry.getPixel(2, 2))
        // The background is the item's gradient, not the photo's grey.
        assertNotEquals(BACKGROUND_COLOR, berry.getPixel(2, 2))
        // Writes the window to target/duotone.png. No assertion reads it.
        snapshot(activity)
    }

    @Test
    fun saveWritesThePictureAndOpensTheShareScreen() {
        val activity = open(photoFile().path)
        val viewModel = viewModel(activity)
        // Any loaded item will do before saving.
        runUntil { viewModel.selectedItemLoadedLiveData.value != null }

        activity.requireViewById<View>(R.id.layoutApply).performClick()
        // Saving may depend on queued Rx tasks, so runUntil drains them until the share activity
        // has been started.
        runUntil { shadowOf(activity).peekNextStartedActivity() != null }

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ImageShareActivity::class.java.name, intent.component!!.className)
        val saved = BitmapFactory.decodeFile(intent.getStringExtra("KEY_FILE_PATH"))
        assertNotNull(saved)
        // The saved picture keeps the photo's 120-pixel width.
        assertEquals(120, saved.width)
    }

    @Test
    fun aDeepLinkChoosesItsItem() {
        // duo_ocean is the second item, so the selected index is expected to be 1.
        val activity = open(photoFile().path, DeepLinkResult.DuotoneDeepLinkData("duo_ocean"))
        runUntil { viewModel(activity).selectedItemLoadedLiveData.value?.itemViewState?.itemDataModel?.id == "duo_ocean" }
        assertEquals(1, viewModel(activity).viewStateLiveData.value!!.selectedIndex)
    }

    @Test
    fun aFailedDownloadShowsTheRefreshIconAndATapTriesAgain() {
        // Finds berry's file among the stub's resources on disk through the class loader. Renaming
        // it makes that file unavailable to the server.
        val served = File(LocalCdnServer::class.java.classLoader!!.getResource("cdn/duotone/berry_back.png").toURI())
        val away = File(served.path + ".away")
        assertTrue(served.renameTo(away))
        try {
            val activity = open(photoFile().path)
            val berry = { viewModel(activity).viewStateLiveData.value!!.itemViewStateList[2] }
            select(activity, 2)
            // A failed download sets ERROR on the item and shows its refresh icon.
            runUntil { berry().status == Status.ERROR }
            assertEquals(View.VISIBLE, berry().getRefreshIconVisibility())

            // The file is put back before the second tap, which retries the download and loads
            // berry.
            assertTrue(away.renameTo(served))
            select(activity, 2)
            runUntil { viewModel(activity).selectedItemLoadedLiveData.value?.itemViewState?.itemDataModel?.id == "duo_berry" }
            assertEquals(View.GONE, berry().getRefreshIconVisibility())
        } finally {
            // Restores the file if the test stopped before putting it back. If it is back already,
            // this rename just returns false.
            away.renameTo(served)
        }
    }

    @Test
    fun anUnreadablePhotoShowsTheErrorAndClosesTheScreen() {
        // Builds the activity directly, because open would wait for a completed hdr result that a
        // missing photo never yields.
        val activity = Robolectric.buildActivity(
            DuoToneActivity::class.java,
            DuoToneActivity.newIntent(context, File(context.cacheDir, "missing.jpg").path, 400, null)
        ).setup().get()
        runUntil { activity.isFinishing }
        assertEquals(context.getString(R.string.duotone_lib_image_error), ShadowToast.getTextOfLatestToast())
    }

    private fun open(path: String, deepLinkData: DeepLinkResult.DuotoneDeepLinkData? = null): DuoToneActivity {
        val activity = Robolectric.buildActivity(
            DuoToneActivity::class.java,
            DuoToneActivity.newIntent(context, path, 400, deepLinkData)
        ).setup().get()
        // Waits for both the hdr result and all three items, so each test starts from a fully
        // loaded screen.
        runUntil {
            viewModel(activity).hdrResultLiveData.value is HdrResult.Completed &&
                viewModel(activity).viewStateLiveData.value?.itemViewStateList?.size == 3
        }
        return activity
    }

    private fun fragment(activity: DuoToneActivity) =
        activity.supportFragmentManager.findFragmentById(android.R.id.content) as DuoToneFragment

    private fun viewModel(activity: DuoToneActivity) = ViewModelProvider(fragment(activity))[DuoToneViewModel::class.java]

    private fun duoToneView(activity: DuoToneActivity) = activity.requireViewById<DuoToneView>(R.id.duoToneView)

    private fun select(activity: DuoToneActivity, position: Int) {
        idle()
        val list = activity.requireViewById<RecyclerView>(R.id.maskRecyclerView)
        // The view holder exists only for an item that is laid out, and !! fails the test if it is
        // not.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** A grey photo with a coloured figure in its middle. */
    private fun photoFile(): File {
        // The 50x120 figure drawn at (35, 30) covers x 35..84 and y 30..149 of this 120x160 photo.
        // Its top 40 rows are purple and the rest PERSON_COLOR. So (60, 90), figure row 60, is
        // PERSON_COLOR, while (2, 2) and (5, 5) are background.
        val photo = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888)
        photo.eraseColor(BACKGROUND_COLOR)
        val figure = Bitmap.createBitmap(50, 120, Bitmap.Config.ARGB_8888)
        for (y in 0 until 120) for (x in 0 until 50) {
            figure.setPixel(x, y, if (y < 40) Color.rgb(90, 30, 140) else PERSON_COLOR)
        }
        Canvas(photo).drawBitmap(figure, 35f, 30f, null)
        val file = File(context.cacheDir, "duotone_photo.png")
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Has no timeout: each pass runs at most one queued Rx task after waiting up to 10 ms, then
     * idles the looper.
     */
    private fun runUntil(condition: () -> Boolean) {
        idle()
        while (!condition()) {
            mainTasks.poll(10, TimeUnit.MILLISECONDS)?.run()
            idle()
        }
    }

    private fun snapshot(activity: DuoToneActivity) {
        val root = activity.window.decorView
        // Draws the decor view at its current size into a bitmap.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/duotone.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private companion object {
        /**
         * BACKGROUND_COLOR fills the photo, and PERSON_COLOR fills the figure's lower part. Both
         * are compared with rendered pixels in the tests.
         */
        val BACKGROUND_COLOR = Color.rgb(200, 200, 200)
        val PERSON_COLOR = Color.rgb(180, 60, 40)
    }
}
