/*
 * Drives StickerMarketRepository through the provider's singleton against a local CDN stub and
 * records every state the fetching market cache emits. The io scheduler runs on one executor
 * thread, so drainIo() can wait for all queued work before the states are checked. The tests cover
 * a pack with a missing collection that ends in ERROR and is retried, progress across a
 * two-collection pack, and a market fetch whose subscriber leaves at once.
 */
package com.elvalia.stickerlibdata.repository.market

import com.elvalia.android_core.data.Status
import com.elvalia.cdnstub.LocalCdnServer
import com.elvalia.common_libs.CdnConfig
import com.elvalia.stickerlibdata.data.common.AvailableType
import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata
import com.elvalia.stickerlibdata.data.db.DBServiceLocator
import com.elvalia.stickerlibdata.data.db.market.StickerMarketEntity
import com.elvalia.stickerlibdata.data.preferences.StickerKeyboardPreferences
import com.elvalia.stickerlibdata.domain.StickerMarketUseCaseProvider
import com.elvalia.stickerlibdata.repository.RepositoryHandler
import com.elvalia.stickerlibdata.repository.market.fetching.FetchingData
import com.elvalia.stickerlibdata.resetStickerDataSingletons
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Callable
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StickerMarketRepositoryTest {

    private lateinit var cdn: LocalCdnServer
    private val io = ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, LinkedBlockingQueue())
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var provider: StickerMarketUseCaseProvider

    @Before
    fun setUp() {
        cdn = LocalCdnServer.start()
        System.setProperty(CdnConfig.BASE_URL_PROPERTY, cdn.baseUrl)
        // What the code hands to the io scheduler runs on one thread, whose queue drainIo() empties.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from(io) }
        // Taken after the scheduler hook and the server address are in place. tearDown clears this
        // instance, so each test gets a new one.
        provider = StickerMarketUseCaseProvider.getInstance(app)
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        io.shutdown()
        cdn.stop()
        DBServiceLocator.getDatabase(app).close()
        app.deleteDatabase("sticker_keyboard_db")
        resetStickerDataSingletons()
        // The market provider's cached instance is cleared here too, because
        // resetStickerDataSingletons covers only the database and the collection use case.
        StickerMarketUseCaseProvider::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun aPackWithAFailedCollectionEndsInErrorOnceTheOthersEndAndCanBeRetried() {
        // test() keeps every value the controller emits, in order, for the checks below.
        val states = provider.fetchingMarketCacheController.observeChanges().test()

        // 299 is not on the server.
        provider.stickerMarketRepository.downloadStickers(pack(201, 202, 299))
        drainIo()

        // Only the final state is ERROR and every earlier one is LOADING, so the failure is
        // reported only after the other collections have ended.
        assertEquals(Status.ERROR, states.values().last().status)
        assertTrue(states.values().dropLast(1).all { it.status == Status.LOADING })
        // A second download of the same pack after the error is accepted. It emits LOADING at
        // once, before any queued work runs.
        provider.stickerMarketRepository.downloadStickers(pack(201, 202, 299))
        assertEquals(Status.LOADING, states.values().last().status)
        // Lets the retried work finish before tearDown shuts down the executor and stops the
        // server.
        drainIo()
    }

    @Test
    fun aPackOfTwoCollectionsCountsItsProgressAgainstBoth() {
        val states = provider.fetchingMarketCacheController.observeChanges().test()

        provider.stickerMarketRepository.downloadStickers(pack(201, 202))
        drainIo()

        // No emitted state may report more downloaded items than total items. The last state must
        // be 6 of 6 for the pack as a whole.
        assertTrue(states.values().all { it.data!!.downloadedCollectionItemCount <= it.data!!.totalCollectionItemCount })
        assertEquals(FetchingData("pack", 6, 6), states.values().last().data)
    }

    @Test
    fun aSubscriberThatLeavesStopsTheMarketFetch() {
        // Subscribes and disposes at once, before any io work has had a chance to run.
        provider.stickerMarketRepository.getStickerMarketItems(object : RepositoryHandler {
            override fun shouldFetchFromRemote(key: String?) = true
        }).subscribe().dispose()
        drainIo()

        // The stored market update time stays at 0, so the cancelled fetch recorded no update.
        assertEquals(0L, StickerKeyboardPreferences(app).getMarketServiceUpdateTime())
    }

    /**
     * Builds a pack entity with id "pack" holding one CollectionMetadata per given id. It needs at
     * least one id, since it reads collectionIds[0].
     */
    private fun pack(vararg collectionIds: Int) = StickerMarketEntity(
        "pack", collectionIds.map { CollectionMetadata(it, null) }, "Pack", "", "", AvailableType.FREE,
        "pack", collectionIds[0], "", 5, "grid", 5, listOf(), listOf("photo_editor")
    )

    /** Waits until the io thread, looking at its own queue, finds nothing left to run. */
    private fun drainIo() {
        // Each probe queues behind the current work on the single thread, so a false answer means
        // no task was waiting once all earlier ones had run.
        while (io.submit(Callable { io.queue.isNotEmpty() }).get()) continue
    }
}
