/*
 * Opens the style screen on a generated photo and drives it against a local style server. Choosing
 * a style downloads the styled image under a progress dialog, the alpha seek bar and the mode
 * toggle blend it with the photo, a repeated choice comes from the cache, a failed download can be
 * retried, and apply either starts the share screen or shows a sheet. Rx work for the main thread
 * is queued in mainTasks and run by runUntil together with the looper, so every wait is a loop on
 * a view model condition. The view model is fetched through the fragment, and the dialog from its
 * child fragment manager by tag.
 */
package com.elvalia.magiclib.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.imagesharelib.ui.ImageShareActivity
import com.elvalia.magiclib.R
import com.elvalia.magiclib.databinding.FragmentImageDownloadDialogBinding
import com.elvalia.magiclib.databinding.FragmentMagicImageBinding
import com.elvalia.magiclib.databinding.ItemMagicBinding
import com.elvalia.magiclib.downloader.MagicImageDownloader
import com.elvalia.magicstub.LocalMagicServer
import com.elvalia.magiclib.ui.download.ImageDownloadDialogFragment
import com.elvalia.magiclib.ui.download.ImageDownloadDialogViewState
import com.elvalia.magiclib.ui.magic.MagicImageFragment
import com.elvalia.magiclib.ui.magic.MagicViewModel
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h720dp")
class MagicActivityTest {

    private lateinit var server: LocalMagicServer

    /** What the code hands to the main thread scheduler; the test runs it. */
    private val mainTasks = LinkedBlockingQueue<Runnable>()

    @Before
    fun setUp() {
        server = LocalMagicServer.start()
        System.setProperty(MagicImageDownloader.MAGIC_SERVICE_URL_PROPERTY, server.url)
        // Main-thread Rx work is queued rather than run, and in this class only runUntil takes it
        // from the queue.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.from { mainTasks.put(it) } }
    }

    @After
    fun tearDown() {
        // Restores the normal main-thread scheduler, and the server address is cleared so later
        // tests do not use it.
        RxAndroidPlugins.reset()
        server.stop()
        System.clearProperty(MagicImageDownloader.MAGIC_SERVICE_URL_PROPERTY)
    }

    @Test
    fun choosingAStyleDownloadsItWithProgressAndShowsTheStyledImage() {
        val activity = open()
        // Recording starts before the choice, so every state of this download is kept.
        val downloads = recordDownloads(activity)

        select(activity, 1)
        runUntil { viewModel(activity).magicBitmapLiveData.value != null }

        // the dialog showed the progress, part way too, and closed at the end
        assertEquals(ImageDownloadDialogViewState(0, false), downloads.first())
        // At least one state shows partial progress between 1 and 99 with no error.
        assertTrue(downloads.any { it != null && it.progress in 1..99 && !it.isError })
        // The last state is null once the download ends, and the dialog is gone by then.
        assertNull(downloads.last())
        assertNull(dialog(activity))

        val magicView = magicView(activity)
        // At 50, 50 the shown result differs from the photo, so the styled image is drawn.
        assertNotEquals(magicView.photoBitmap!!.getPixel(50, 50), magicView.resultBitmap!!.getPixel(50, 50))
        assertEquals(View.VISIBLE, binding(activity).seekBarAlpha.visibility)
        // The list shows the selection only after a layout pass.
        layOut()
        assertTrue(DataBindingUtil.getBinding<ItemMagicBinding>(recycler(activity).findViewHolderForAdapterPosition(1)!!.itemView)!!.cardViewContainer.isSelected)
        snapshot(activity, "magic")
    }

    @Test
    fun theAlphaSeekbarAndTheModeToggleBlendTheStyledImageWithThePhoto() {
        val activity = open()
        select(activity, 2)
        runUntil { viewModel(activity).magicBitmapLiveData.value != null }
        val magicView = magicView(activity)
        // The photo and styled pixels at 60, 40 are the two inputs of the blend.
        val photo = magicView.photoBitmap!!.getPixel(60, 40)
        val styled = magicView.magicBitmap!!.getPixel(60, 40)

        val seekBar = binding(activity).seekBarAlpha
        seekBar.progress = 0
        // At progress 0 the result is the photo alone.
        assertEquals(photo, magicView.resultBitmap!!.getPixel(60, 40))
        seekBar.progress = 50
        val half = magicView.resultBitmap!!.getPixel(60, 40)
        // Shifts of 16, 8 and 0 pick red, green and blue; each channel of the half blend must be
        // the mean of the inputs, within 3. For example, red of 100 in the photo and 200 styled
        // gives 150, so anything from 147 to 153 passes.
        for (shift in intArrayOf(16, 8, 0)) {
            val expected = ((photo shr shift and 0xff) + (styled shr shift and 0xff)) / 2
            assertEquals(expected.toDouble(), (half shr shift and 0xff).toDouble(), 3.0)
        }

        seekBar.progress = 100
        val normal = magicView.resultBitmap!!
        // At full alpha, the toggle's second child switches the mode, and the result must then
        // differ from the bitmap held before the switch.
        binding(activity).toggleSwitchMode.getChildAt(1).performClick()
        assertEquals(1, binding(activity).toggleSwitchMode.selectedPosition)
        assertFalse(normal.sameAs(magicView.resultBitmap))
    }

    @Test
    fun aSecondChoiceOfTheSameStyleComesFromTheCache() {
        val activity = open()
        select(activity, 1)
        runUntil { viewModel(activity).magicBitmapLiveData.value != null }
        // The styled pixel, kept to compare with the one that comes from the cache.
        val first = magicView(activity).magicBitmap!!.getPixel(50, 50)
        select(activity, 0)
        // Position 0 clears the style, leaving no styled bitmap and hiding the seek bar.
        runUntil { viewModel(activity).magicBitmapLiveData.value == null }
        assertEquals(View.INVISIBLE, binding(activity).seekBarAlpha.visibility)

        // Recording starts after the first download, so only states of the second choice land
        // here.
        val downloads = recordDownloads(activity)
        select(activity, 1)
        runUntil { viewModel(activity).magicBitmapLiveData.value != null }
        // One request in all: the second choice did not reach the server and showed no download
        // state.
        assertEquals(1, server.requestCount)
        assertTrue(downloads.isEmpty())
        assertEquals(first, magicView(activity).magicBitmap!!.getPixel(50, 50))
    }

    @Test
    fun aFailedDownloadShowsRetryAndARetryAfterTheServiceIsBackSucceeds() {
        val activity = open()
        // The port is kept so that the server can be started again at the address the screen uses.
        val port = server.port
        server.stop()

        select(activity, 1)
        // Waits until the download state reports an error.
        runUntil { viewModel(activity).downloadViewStateLiveData.value?.isError == true }
        val dialogBinding = DataBindingUtil.getBinding<FragmentImageDownloadDialogBinding>(dialog(activity)!!.requireView())!!
        assertEquals(View.VISIBLE, dialogBinding.buttonRetry.visibility)
        assertEquals(View.VISIBLE, dialogBinding.imageViewErrorIcon.visibility)
        assertEquals(View.GONE, dialogBinding.downloadProgress.visibility)
        assertEquals(
            activity.getString(R.string.magiclib_download_error),
            dialogBinding.downloadingDescription.text.toString()
        )
        assertNull(viewModel(activity).magicBitmapLiveData.value)

        // A new server on the old port; its request count starts from zero, so the 1 below is the
        // retry alone.
        server = LocalMagicServer.start(port)
        dialogBinding.buttonRetry.performClick()
        runUntil { viewModel(activity).magicBitmapLiveData.value != null }
        assertNull(dialog(activity))
        assertEquals(1, server.requestCount)
    }

    @Test
    fun anUnreadablePhotoShowsTheErrorAndCloses() {
        // A file holding text, not an image, so the photo cannot be decoded.
        val file = File(RuntimeEnvironment.getApplication().filesDir, "not_a_photo.jpg").apply { writeText("no image") }
        val activity = Robolectric.buildActivity(
            MagicActivity::class.java,
            MagicActivity.newIntent(RuntimeEnvironment.getApplication(), file.path, 1000, null)
        ).setup().get()
        // The screen finishes by itself after showing the error toast.
        runUntil { activity.isFinishing }
        assertEquals(activity.getString(R.string.magiclib_photo_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun applySavesAFreeStyleAndOpensTheShareScreenButAProStyleShowsTheSheet() {
        val activity = open()
        // At position 3, apply shows the rewarded and plus view and starts no activity.
        select(activity, 3)
        runUntil { viewModel(activity).magicBitmapLiveData.value != null }
        binding(activity).imageViewApply.performClick()
        idle()
        assertTrue(binding(activity).rewardedAndPlusView.visibility == View.VISIBLE)
        assertNull(shadowOf(activity).peekNextStartedActivity())

        select(activity, 1)
        // Waits until the view model reports pop as selected before apply is pressed.
        runUntil { viewModel(activity).selectedMagicId() == "pop" }
        binding(activity).imageViewApply.performClick()
        runUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ImageShareActivity::class.java.name, started.component!!.className)
        // The share screen gets the saved file's path under KEY_FILE_PATH, and the saved width of
        // 320 equals the photo's.
        val saved = BitmapFactory.decodeFile(started.getStringExtra("KEY_FILE_PATH"))
        assertEquals(320, saved.width)
    }

    @Test
    fun aDeepLinkChoosesItsStyleOnceTheScreenOpens() {
        // The deep link names pencil; no item is tapped, yet a styled bitmap arrives for that
        // style.
        val activity = open(DeepLinkResult.MagicDeepLinkData("pencil"))
        runUntil { viewModel(activity).magicBitmapLiveData.value != null }
        assertEquals("pencil", viewModel(activity).selectedMagicId())
    }

    /** Opens the screen on a photo and waits for it and the style list. */
    private fun open(magicDeepLinkData: DeepLinkResult.MagicDeepLinkData? = null): MagicActivity {
        val photo = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888)
        // a gradient with a disc, grained so that the styled image is a download of some size
        for (y in 0 until 240) for (x in 0 until 320) {
            // The grain is masked to 0 to 63, which keeps each channel in range: red peaks at 319
            // * 180 / 320 = 179 plus 63, which is 242, and blue at 60 + 120 + 63 = 243.
            val grain = ((x * 73856093) xor (y * 19349663)) and 0x3f
            // Adds 120 to blue inside a disc of radius 80 about 160, 120.
            val disc = if ((x - 160) * (x - 160) + (y - 120) * (y - 120) < 80 * 80) 120 else 0
            photo.setPixel(x, y, Color.rgb(x * 180 / 320 + grain, y * 180 / 240 + grain, 60 + disc + grain))
        }
        val file = File(RuntimeEnvironment.getApplication().filesDir, "photo.png")
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val activity = Robolectric.buildActivity(
            MagicActivity::class.java,
            MagicActivity.newIntent(RuntimeEnvironment.getApplication(), file.path, 1000, magicDeepLinkData)
        ).setup().get()
        // Waits until the view model lists three style items.
        runUntil { viewModel(activity).magicItemsLiveData.value?.size == 3 }
        return activity
    }

    private fun fragment(activity: MagicActivity) =
        activity.supportFragmentManager.findFragmentById(android.R.id.content) as MagicImageFragment

    /**
     * With the fragment as owner, the provider returns the view model held in the fragment's
     * store, or creates one there.
     */
    private fun viewModel(activity: MagicActivity) = ViewModelProvider(fragment(activity))[MagicViewModel::class.java]

    /**
     * null while no dialog is shown.
     */
    private fun dialog(activity: MagicActivity) =
        fragment(activity).childFragmentManager.findFragmentByTag(ImageDownloadDialogFragment.TAG) as ImageDownloadDialogFragment?

    /** Every download state the screen shows from now on. */
    private fun recordDownloads(activity: MagicActivity): MutableList<ImageDownloadDialogViewState?> {
        val states = mutableListOf<ImageDownloadDialogViewState?>()
        // observeForever hands over the current value at once, so the list is cleared to keep only
        // the states that follow.
        viewModel(activity).downloadViewStateLiveData.observeForever { states += it }
        states.clear()
        return states
    }

    private fun binding(activity: MagicActivity) =
        DataBindingUtil.getBinding<FragmentMagicImageBinding>(fragment(activity).requireView())!!

    private fun magicView(activity: MagicActivity) = binding(activity).magicView

    private fun recycler(activity: MagicActivity) = binding(activity).recyclerViewMagics

    private fun select(activity: MagicActivity, position: Int) {
        // Lays out first so that the holder at the position exists.
        layOut()
        recycler(activity).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the list lay out its new items (a frame on the looper's own clock). */
    private fun layOut() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Runs what the code hands to the main thread, as it comes, until [condition] holds. */
    private fun runUntil(condition: () -> Boolean) {
        // Idles first; then, until condition holds, runs at most one queued task per pass, waiting
        // up to 10 ms for it, and idles after it. The loop has no time limit.
        idle()
        while (!condition()) {
            mainTasks.poll(10, TimeUnit.MILLISECONDS)?.run()
            idle()
        }
    }

    private fun snapshot(activity: MagicActivity, name: String) {
        // The whole window, decor included, is drawn into a bitmap of its size.
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
