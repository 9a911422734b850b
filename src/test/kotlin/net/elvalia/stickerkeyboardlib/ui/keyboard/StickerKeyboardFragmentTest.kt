/*
 * Drives the sticker keyboard in a bare activity, with the local CDN stub, Picasso's provider and
 * Rx main-thread work captured in mainThreadTasks. setUp waits until the three category tabs
 * exist. The tests then cover the built-in emoji grid and its quick tabs, the stickers tab,
 * downloading a remote collection with a progress row, rebuilding the tabs after the view is
 * recreated, and a failing file download. Stickers the user picks are collected in selected
 * through onStickerSelected. tearDown resets the Rx hooks, stops the CDN stub and clears the
 * sticker data singletons.
 */
package net.elvalia.stickerkeyboardlib.ui.keyboard

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.cdnstub.LocalCdnServer
import com.elvalia.common_libs.CdnConfig
import com.elvalia.stickerlibdata.CollectionNotDownloadedItem
import com.elvalia.stickerlibdata.data.asset.model.AssetSticker
import com.elvalia.stickerlibdata.data.db.collection.LocalSticker
import com.elvalia.stickerlibdata.resetStickerDataSingletons
import com.elvalia.stickerlibdata.util.file.FileDownloader
import com.google.android.material.tabs.TabLayout
import com.squareup.picasso.PicassoProvider
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import net.elvalia.stickerkeyboardlib.R
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.SelectedStickerData
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.StickerCollectionListAdapter
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.fastselectionview.FastSelectionEmojiDataSet
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.fastselectionview.FastSelectionTabView
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.model.CollectionDownloadingItem
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.model.CollectionHeader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StickerKeyboardFragmentTest {

    private lateinit var cdn: LocalCdnServer
    private val mainThreadTasks = LinkedBlockingQueue<Runnable>()
    private lateinit var activity: AppCompatActivity
    private lateinit var keyboard: StickerKeyboardFragment
    /**
     * Each sticker handed to onStickerSelected, in order.
     */
    private val selected = mutableListOf<SelectedStickerData>()

    @Before
    fun setUp() {
        cdn = LocalCdnServer.start()
        System.setProperty(CdnConfig.BASE_URL_PROPERTY, cdn.baseUrl)
        // Robolectric starts a manifest's providers only when asked: Picasso takes its context from its own.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // What the code hands to the main thread waits here until the test runs it.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.from { mainThreadTasks.put(it) } }
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val containerId = View.generateViewId()
        activity.setContentView(FrameLayout(activity).apply { id = containerId })
        // The callback is set before the fragment is added, so no pick is missed.
        keyboard = StickerKeyboardFragment.newInstance().apply { onStickerSelected = { selected += it } }
        activity.supportFragmentManager.beginTransaction().add(containerId, keyboard).commitNow()
        // Tabs are built from data loaded after the view exists, so setUp waits for all three.
        runMainUntil { tabs().tabCount == 3 }
    }

    @After
    fun tearDown() {
        RxAndroidPlugins.reset()
        cdn.stop()
        resetStickerDataSingletons()
    }

    @Test
    fun builtInCollectionsShowByTabAndAQuickTabScrollsToItsCollection() {
        assertEquals(listOf("Emoji", "Stickers", "Shapes"), (0 until 3).map { tabText(it) })
        // Waits until the emoji tab's list reaches its full expected size.
        runMainUntil { items().size == 8 + 590 }
        assertEquals("Smileys", (items()[0] as CollectionHeader).name)
        assertTrue(items()[1] is AssetSticker)

        val quickTabs = activity.findViewById<FastSelectionTabView>(R.id.fastSelectionTabView)!!
        // Clicking the eighth quick tab is expected to scroll the grid so the "Flags" header is
        // the first visible item.
        quickTabs.getChildAt(7).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val grid = recycler().layoutManager as GridLayoutManager
        assertEquals("Flags", (items()[grid.findFirstVisibleItemPosition()] as CollectionHeader).name)

        tabs().getTabAt(1)!!.select()
        // Waits until the stickers tab's list starts with the "Cute Selfies" header, which means
        // the new tab's items have replaced the emoji ones.
        runMainUntil { items().firstOrNull() == CollectionHeader("Cute Selfies", false, false) }
        // The quick tab bar is hidden on this tab.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fastSelectionTabView)!!.visibility)
        layOut()
        // Position 1 is the first sticker after the header. The assertions follow right after the
        // click with no pumping, so the pick must reach onStickerSelected at once.
        recycler().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(9, selected.single().collectionId)
        assertEquals("stickers", selected.single().categoryId)
    }

    @Test
    fun quickTabsSetAgainReplaceTheOldOnesAndSelectTheFirst() {
        runMainUntil { items().size == 8 + 590 }
        val quickTabs = activity.findViewById<FastSelectionTabView>(R.id.fastSelectionTabView)!!
        // Scrolls to the end first, so resetting the quick tabs has a position to move back from.
        recycler().scrollToPosition(items().lastIndex)
        layOut()

        // Setting the same list again must replace the tabs rather than add to them (8 children),
        // mark the first tab fully opaque and scroll the grid back to "Smileys".
        quickTabs.setSelectionItemList(FastSelectionEmojiDataSet.getSelectionItemList())
        layOut()

        assertEquals(8, quickTabs.childCount)
        assertEquals(1f, quickTabs.getChildAt(0).alpha, 0f)
        val grid = recycler().layoutManager as GridLayoutManager
        assertEquals("Smileys", (items()[grid.findFirstVisibleItemPosition()] as CollectionHeader).name)
    }

    @Test
    fun remoteCollectionDownloadsWithProgressThenShowsItsStickers() {
        tabs().getTabAt(2)!!.select()
        // Before download, the remote tab shows one not-downloaded item only.
        runMainUntil { items().singleOrNull() is CollectionNotDownloadedItem }
        layOut()
        // The observer is registered before the click, so the short-lived downloading row is
        // noticed even though it is replaced before runMainUntil returns.
        val progressShown = watchForProgressRow()
        recycler().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.layoutDownload)!!.performClick()

        // A header followed by three stickers that each have a file path.
        runMainUntil { items().size == 4 }
        assertTrue(progressShown())
        assertEquals("Shapes", (items()[0] as CollectionHeader).name)
        assertTrue(items().drop(1).all { it is LocalSticker && it.filePath != null })
    }

    @Test
    fun aRecreatedViewShowsTheCategoryTabsAgain() {
        // Detaching and attaching destroys and recreates the view while keeping the fragment, so
        // the tabs must be built again.
        activity.supportFragmentManager.beginTransaction().detach(keyboard).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(keyboard).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Emoji", "Stickers", "Shapes"), (0 until tabs().tabCount).map { tabText(it) })
    }

    @Test
    fun aStickerFileTheServerLacksFailsItsDownload() {
        // Requests a file the stub does not have; test() subscribes, await blocks until the stream
        // ends, and the error must be an IOException.
        FileDownloader(activity).downloadFile("${cdn.baseUrl}/stickerkeyboard/v2/files/missing.png").test().await()
            .assertError(IOException::class.java)
    }

    private fun tabs() = activity.findViewById<TabLayout>(R.id.tabLayoutCategories)!!

    /**
     * The tab name lives in each tab's custom view.
     */
    private fun tabText(index: Int) =
        tabs().getTabAt(index)!!.customView!!.findViewById<TextView>(R.id.textViewTabName)!!.text.toString()

    private fun recycler() = activity.findViewById<RecyclerView>(R.id.recyclerViewStickers)!!

    /**
     * Returns an empty list while the adapter is not set yet, so runMainUntil conditions can be
     * checked before the list exists.
     */
    private fun items(): List<Any> =
        (recycler().adapter as? StickerCollectionListAdapter)?.getCollectionList()?.toList().orEmpty()

    /** Whether the downloading row has been shown since this call. */
    private fun watchForProgressRow(): () -> Boolean {
        var shown = false
        recycler().adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                // Only onChanged is watched; once a lone downloading item has been seen the flag
                // stays true.
                shown = shown || items().singleOrNull() is CollectionDownloadingItem
            }
        })
        return { shown }
    }

    private fun layOut() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Runs the main looper and the main-thread work the code hands over until [condition] holds. */
    private fun runMainUntil(condition: () -> Boolean) {
        shadowOf(Looper.getMainLooper()).idle()
        while (!condition()) {
            // work the code posts to the looper instead comes in between
            mainThreadTasks.poll(10, TimeUnit.MILLISECONDS)?.run()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
