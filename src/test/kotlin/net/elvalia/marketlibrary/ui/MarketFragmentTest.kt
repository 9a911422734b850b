/*
 * Drives the market screen in a bare AppCompatActivity against a local CDN stub. setUp wires in
 * the CDN URL, Picasso's provider, a fonts provider and a queue that captures work scheduled on
 * Rx's main thread, then adds the market next to the containers its detail and subscription
 * screens open in. Tests click through the sticker and font lists and detail pages, pumping work
 * with runMainUntil and layOut. They check what reaches marketDetailListener and which fragments
 * remain. tearDown undoes the global state (Rx hooks, the system property, the sticker database
 * and static fields), so each test starts with empty storage.
 */
package net.elvalia.marketlibrary.ui

import android.content.pm.PackageInfo
import android.content.pm.ProviderInfo
import android.content.pm.Signature
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.elvalia.cdnstub.LocalCdnServer
import com.elvalia.common_libs.CdnConfig
import com.elvalia.common_libs.CommonLibrary
import com.elvalia.filebox.recorder.client.RoomRecorderCreator
import com.elvalia.stickerlibdata.data.db.DBServiceLocator
import com.elvalia.stickerlibdata.domain.StickerMarketUseCaseProvider
import com.elvalia.stickerlibdata.resetStickerDataSingletons
import com.google.android.material.tabs.TabLayout
import com.squareup.picasso.PicassoProvider
import device.fonts.GoogleFontsProvider
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import com.elvalia.montagenscolagem.R
import net.elvalia.marketlibrary.ui.detail.fonts.FontMarketDetailFragment
import net.elvalia.marketlibrary.ui.detail.sticker.StickerMarketDetailFragment
import net.elvalia.marketlibrary.ui.list.fonts.FontsMarketFragment
import net.elvalia.marketlibrary.ui.list.sticker.StickersMarketFragment
import net.elvalia.marketlibrary.ui.list.sticker.StickersMarketListAdapter
import net.elvalia.marketlibrary.ui.model.MarketDetailModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MarketFragmentTest {

    /**
     * A fresh stub server for each test, stopped in tearDown.
     */
    private lateinit var cdn: LocalCdnServer
    /**
     * Runnables the code schedules on Rx's main-thread scheduler; they run only when runMainUntil
     * takes them, so the test decides when that work happens.
     */
    private val mainThreadTasks = LinkedBlockingQueue<Runnable>()
    private lateinit var activity: AppCompatActivity
    private lateinit var market: MarketFragment
    /**
     * Every model the market hands to marketDetailListener, in the order given.
     */
    private val chosen = mutableListOf<MarketDetailModel>()

    @Before
    fun setUp() {
        // The view-model factory keeps the first test's Application in a static field; each test
        // has its own Application (and so its own sticker preferences).
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        // The stub's base URL is published as a system property before the activity and the market
        // that load data are created.
        cdn = LocalCdnServer.start()
        System.setProperty(CdnConfig.BASE_URL_PROPERTY, cdn.baseUrl)
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // Replaces Rx's main-thread scheduler with one that only queues tasks into
        // mainThreadTasks.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.from { mainThreadTasks.put(it) } }
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Runs after the activity exists, because it reads the activity's resources and package
        // manager.
        installFontsProvider()
        // The host holds the market, and the containers the market opens details and the
        // subscription screen in.
        val marketContainerId = View.generateViewId()
        activity.setContentView(FrameLayout(activity).apply {
            addView(FrameLayout(activity).apply { id = marketContainerId })
            addView(FrameLayout(activity).apply { id = R.id.marketDetailContainer })
            addView(FrameLayout(activity).apply { id = R.id.subscriptionContainer })
        })
        // The market itself is placed in its own generated container.
        market = MarketFragment.newInstance(MarketFragmentConfiguration.defaultConfiguration())
        // Set before the fragment is added, so any pick made during the test is recorded.
        market.marketDetailListener = { chosen += it }
        // Added on the back stack; the pick tests later expect the market to be gone from the
        // fragment manager.
        activity.supportFragmentManager.beginTransaction().add(marketContainerId, market).addToBackStack(null).commit()
        // Lets the first layout and the work it posts run before any test looks at views.
        layOut()
    }

    @After
    fun tearDown() {
        RxAndroidPlugins.reset()
        cdn.stop()
        System.clearProperty(CdnConfig.BASE_URL_PROPERTY)
        // The database is closed before its file is deleted; the name here must match the file the
        // sticker data code creates.
        DBServiceLocator.getDatabase(activity).close()
        activity.deleteDatabase("sticker_keyboard_db")
        resetStickerDataSingletons()
        // These static fields would otherwise keep objects built on this test's Application into
        // the next test.
        StickerMarketUseCaseProvider::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        RoomRecorderCreator::class.java.getDeclaredField("recorder").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun theMarketOpensWithStickerAndFontTabsListingThePacksAndFonts() {
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayoutMarket)!!
        assertEquals(View.VISIBLE, tabs.visibility)
        // Tab titles are read in tab order, so the order is asserted too.
        assertEquals(listOf("Stickers", "Fonts"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The CDN stub is expected to serve two sticker packs.
        runMainUntil { stickerItems().size == 2 }

        // Page 1 of the pager is the fonts list.
        activity.findViewById<ViewPager>(R.id.viewPagerMarket)!!.currentItem = 1
        runMainUntil { fontList().adapter!!.itemCount == 2 }
        layOut()
        // After layout, the first font row shows a free download label and the second an unlock
        // label.
        assertEquals(listOf("FREE DOWNLOAD", "UNLOCK FOR FREE"), (0..1).map { fontButtonText(it) })
    }

    @Test
    fun aFreePackDownloadsFromItsDetailPageAndIsHandedToTheCaller() {
        openStickerDetail("hearts")
        assertEquals("Free download", detailButtonText())

        // The first click downloads. The label turning to "Use" marks that the download is done,
        // and the second click hands the pack to the caller.
        detailButton().performClick()
        runMainUntil { detailButtonText() == "Use" }
        detailButton().performClick()
        layOut()

        assertEquals(listOf("hearts"), chosen.map { it.id })
        // After the pick, neither the market nor the detail page is left in the activity's
        // fragment manager.
        assertTrue(activity.supportFragmentManager.fragments.none { it is MarketFragment || it is StickerMarketDetailFragment })
    }

    @Test
    fun aPackOfARestoredMarketStillOpensItsDetailPage() {
        runMainUntil { stickerItems().size == 2 }
        // The system rebuilds the market and its pages from their saved state.
        val state = activity.supportFragmentManager.saveFragmentInstanceState(market)
        val containerId = market.id
        // commitNow finishes the removal before the new instance is added.
        activity.supportFragmentManager.beginTransaction().remove(market).commitNow()
        market = MarketFragment.newInstance(MarketFragmentConfiguration.defaultConfiguration()).apply { setInitialSavedState(state) }
        activity.supportFragmentManager.beginTransaction().add(containerId, market).commitNow()
        // The restored pages have to load their list again before a row can be clicked.
        runMainUntil { stickerItems().size == 2 }
        layOut()

        (stickerList().findViewHolderForAdapterPosition(0) as StickersMarketListAdapter.StickerItemViewHolder)
            .binding.cardView.performClick()
        layOut()

        assertTrue(activity.supportFragmentManager.fragments.any { it is StickerMarketDetailFragment })
    }

    @Test
    fun aProPackAsksForTheSubscriptionAndTheUnpaidAnswerLeavesItLocked() {
        openStickerDetail("stars")
        assertEquals("Unlock for free", detailButtonText())

        // Walks from unlock to the subscription screen, then its purchase button, then its store
        // button, laying out after each click so the next view exists.
        detailButton().performClick()
        layOut()
        activity.findViewById<View>(R.id.btnPurchase)!!.performClick()
        layOut()
        activity.findViewById<View>(R.id.btnGoPlayStore)!!.performClick()
        layOut()

        // No pro state results: the pack stays locked, its detail page stays open and nothing
        // reaches the caller.
        assertFalse(CommonLibrary.isAppPro(activity))
        assertEquals("Unlock for free", detailButtonText())
        assertTrue(activity.supportFragmentManager.fragments.any { it is StickerMarketDetailFragment })
        assertTrue(chosen.isEmpty())
    }

    @Test
    fun aRewardedFontUnlockGetsNoRewardFromTheAd() {
        activity.findViewById<ViewPager>(R.id.viewPagerMarket)!!.currentItem = 1
        runMainUntil { fontList().adapter!!.itemCount == 2 }
        layOut()
        // A click on the second font's row opens its detail page.
        fontRow(1).findViewById<View>(R.id.layoutFontItem)!!.performClick()
        layOut()
        // single() also fails if more than one font detail page is open.
        val detail = activity.supportFragmentManager.fragments.filterIsInstance<FontMarketDetailFragment>().single()
        assertEquals("Unlock for free", detailButtonText())

        detailButton().performClick()
        layOut()

        // After the unlock click no rewarded ad counts as watched, and the detail view state still
        // has a null downloadStatus.
        assertFalse(RewardedAdUtil.isRewardedAdWatched())
        assertNull(detail.fontMarketDetailViewModel.marketDetailViewStateLiveData.value!!.downloadStatus)
        assertEquals("Unlock for free", detailButtonText())
    }

    @Test
    fun aFreeFontDownloadsFromTheFontListAndIsHandedToTheCaller() {
        activity.findViewById<ViewPager>(R.id.viewPagerMarket)!!.currentItem = 1
        runMainUntil { fontList().adapter!!.itemCount == 2 }
        layOut()

        // The row's own button downloads. Each round lays out again because the label is read from
        // a bound view holder.
        fontRow(0).findViewById<View>(R.id.layoutTagDownload)!!.performClick()
        runMainUntil { layOut(); fontButtonText(0) == "USE" }
        // The second click, now on "USE", hands the font to the caller.
        fontRow(0).findViewById<View>(R.id.layoutTagDownload)!!.performClick()
        layOut()

        assertEquals(listOf("dejavu_serif"), chosen.map { it.id })
        // The market is gone once a font is chosen.
        assertTrue(activity.supportFragmentManager.fragments.none { it is MarketFragment })
    }

    private fun openStickerDetail(marketGroupId: String) {
        runMainUntil { stickerItems().size == 2 }
        layOut()
        // The position is found by group id rather than fixed, so the test does not depend on the
        // list order.
        val position = stickerItems().indexOfFirst { it.marketItem.marketGroupId == marketGroupId }
        (stickerList().findViewHolderForAdapterPosition(position) as StickersMarketListAdapter.StickerItemViewHolder)
            .binding.cardView.performClick()
        layOut()
        // Waits until the click has really opened the detail fragment.
        runMainUntil { activity.supportFragmentManager.fragments.any { it is StickerMarketDetailFragment } }
    }

    /**
     * The sticker page is a child fragment of the market; single() fails if the pager holds none
     * or several.
     */
    private fun stickerList() = market.childFragmentManager.fragments.filterIsInstance<StickersMarketFragment>().single()
        .requireView().findViewById<RecyclerView>(R.id.recyclerViewStickers)!!

    private fun stickerItems() = (stickerList().adapter as StickersMarketListAdapter).getItemViewStateList()

    /**
     * The fonts page's root view is itself the RecyclerView.
     */
    private fun fontList() = market.childFragmentManager.fragments.filterIsInstance<FontsMarketFragment>().single()
        .requireView() as RecyclerView

    /**
     * findViewHolderForAdapterPosition returns null until the rows are laid out, so callers run
     * layOut first.
     */
    private fun fontRow(position: Int) = fontList().findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * The label is the second child of the row's download layout.
     */
    private fun fontButtonText(position: Int) =
        (fontRow(position).findViewById<LinearLayout>(R.id.layoutTagDownload)!!.getChildAt(1) as TextView).text.toString()

    private fun detailButton() = activity.findViewById<LinearLayout>(R.id.layoutDownload)!!

    private fun detailButtonText() = (detailButton().getChildAt(1) as TextView).text.toString()

    /**
     * idleFor moves the main looper's clock one second ahead, running delayed posts as well as
     * ready ones.
     */
    private fun layOut() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun installFontsProvider() {
        // The first certificate of the app's fonts certificate array becomes the signature of the
        // fake provider package, so the font request's certificate check finds a match.
        val certificate = activity.resources.getStringArray(R.array.com_google_android_gms_fonts_certs)[0]
        val providerInfo = ProviderInfo().apply {
            authority = GoogleFontsProvider.AUTHORITY
            packageName = GoogleFontsProvider.PACKAGE
            name = GoogleFontsProvider::class.java.name
        }
        // Registers a package holding the provider in the shadow package manager, so looking the
        // provider up by its authority finds it.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply {
            packageName = GoogleFontsProvider.PACKAGE
            providers = arrayOf(providerInfo)
            signatures = arrayOf(Signature(Base64.decode(certificate, Base64.DEFAULT)))
        })
        // Creates the provider instance under that same ProviderInfo.
        Robolectric.buildContentProvider(GoogleFontsProvider::class.java).create(providerInfo)
    }

    /** Runs the main looper, the fonts thread and the main-thread work the code hands over until [condition] holds. */
    private fun runMainUntil(condition: () -> Boolean) {
        // The main looper is idled first, so the condition sees work that is already posted.
        shadowOf(Looper.getMainLooper()).idle()
        while (!condition()) {
            // Each round waits up to 10 ms for one queued Rx task and runs it if one arrives.
            mainThreadTasks.poll(10, TimeUnit.MILLISECONDS)?.run()
            // Loopers on a thread named "fonts" are idled every round too, because font work
            // posted there would not run otherwise.
            ShadowLooper.getAllLoopers().filter { it.thread.name == "fonts" }.forEach { shadowOf(it).idle() }
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
