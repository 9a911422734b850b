/*
 * Shows the sticker market list on its own in a bare activity against the local CDN stub, with Rx
 * main-thread work held in mainThreadTasks until runMainUntil runs it. The single test waits for
 * both packs, downloads the free "hearts" pack from its row button, then checks that pack's label
 * and ready state and that "stars" stays untouched. tearDown closes and deletes the sticker
 * database and clears the static singletons, so data saved by the download does not reach later
 * tests.
 */
package net.elvalia.marketlibrary.ui.list.sticker

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.android_core.data.Status
import com.elvalia.cdnstub.LocalCdnServer
import com.elvalia.common_libs.CdnConfig
import com.elvalia.stickerlibdata.data.db.DBServiceLocator
import com.elvalia.stickerlibdata.domain.StickerMarketUseCaseProvider
import com.elvalia.stickerlibdata.resetStickerDataSingletons
import com.squareup.picasso.PicassoProvider
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import net.elvalia.marketlibrary.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StickersMarketFragmentTest {

    private lateinit var cdn: LocalCdnServer
    private val mainThreadTasks = LinkedBlockingQueue<Runnable>()
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        cdn = LocalCdnServer.start()
        System.setProperty(CdnConfig.BASE_URL_PROPERTY, cdn.baseUrl)
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // What the code hands to the main thread waits here until the test runs it.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.from { mainThreadTasks.put(it) } }
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val containerId = View.generateViewId()
        activity.setContentView(FrameLayout(activity).apply { id = containerId })
        // commitNow attaches the fragment and creates its view before the test reads the list.
        activity.supportFragmentManager.beginTransaction().add(containerId, StickersMarketFragment()).commitNow()
    }

    @After
    fun tearDown() {
        RxAndroidPlugins.reset()
        cdn.stop()
        // The pack's category is saved by the download: later tests start from an empty database.
        DBServiceLocator.getDatabase(activity).close()
        activity.deleteDatabase("sticker_keyboard_db")
        resetStickerDataSingletons()
        StickerMarketUseCaseProvider::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun theListShowsThePacksAndAFreePackDownloadsFromItsButton() {
        // Waits for the adapter's view states to hold both packs.
        runMainUntil { items().size == 2 }
        layOut()
        // Sorted, because the list order is not part of what is checked.
        assertEquals(listOf("Hearts", "Stars"), items().map { it.getMarketTitle() }.sorted())
        // The position is looked up by group id, and the rows are already laid out so their view
        // holders exist.
        val hearts = items().indexOfFirst { it.marketItem.marketGroupId == "hearts" }
        assertEquals("FREE", buttonText(hearts))

        // Clicks the row's own download button, not the card.
        downloadButton(hearts).performClick()

        // Waits for both the ready flag and a SUCCESS download status, so the label check sees the
        // finished state.
        runMainUntil {
            items().single { it.marketItem.marketGroupId == "hearts" }
                .let { it.isReadyToUse() && it.downloadFetchingData?.status == Status.SUCCESS }
        }
        layOut()
        assertEquals("USE", buttonText(hearts))
        // Downloading one pack leaves the other one not ready.
        assertEquals(false, items().single { it.marketItem.marketGroupId == "stars" }.isReadyToUse())
    }

    private fun recycler() = activity.findViewById<RecyclerView>(R.id.recyclerViewStickers)!!

    private fun items() = (recycler().adapter as StickersMarketListAdapter).getItemViewStateList()

    /**
     * The view holder is null until the row is laid out, so the cast fails if layOut has not run.
     */
    private fun downloadButton(position: Int) =
        (recycler().findViewHolderForAdapterPosition(position) as StickersMarketListAdapter.StickerItemViewHolder).binding.layoutTagDownload

    /**
     * The label is the second child of the download layout.
     */
    private fun buttonText(position: Int) = (downloadButton(position).getChildAt(1) as TextView).text.toString()

    /**
     * Moves the main looper one second ahead, running delayed posts as well.
     */
    private fun layOut() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Runs the main looper and the main-thread work the code hands over until [condition] holds. */
    private fun runMainUntil(condition: () -> Boolean) {
        // Idled first, so the condition sees work that is already posted.
        shadowOf(Looper.getMainLooper()).idle()
        while (!condition()) {
            // work the code posts to the looper instead comes in between
            mainThreadTasks.poll(10, TimeUnit.MILLISECONDS)?.run()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
