/*
 * Builds a StickerCollectionRepository from real data sources against a local CDN stub and the
 * Robolectric database. It then checks that fetching a collection meant for another app type still
 * leaves the fetching cache's state for it at SUCCESS. Work handed to the io scheduler runs on one
 * executor thread, so drainIo() can wait for all of it before asserting. tearDown removes the
 * scheduler hook and releases the executor, server, database and singletons in turn.
 */
package com.elvalia.stickerlibdata.repository.collection

import com.elvalia.android_core.data.Status
import com.elvalia.cdnstub.LocalCdnServer
import com.elvalia.common_libs.CdnConfig
import com.elvalia.stickerlibdata.data.asset.collection.AssetCollectionDataSource
import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata
import com.elvalia.stickerlibdata.data.db.DBServiceLocator
import com.elvalia.stickerlibdata.data.db.collection.LocalCollectionDataSource
import com.elvalia.stickerlibdata.data.preferences.StickerKeyboardPreferences
import com.elvalia.stickerlibdata.data.remote.collection.RemoteCollectionDataSource
import com.elvalia.stickerlibdata.repository.RepositoryHandler
import com.elvalia.stickerlibdata.repository.collection.downloading.DownloadingCacheController
import com.elvalia.stickerlibdata.repository.collection.fetching.FetchingCacheController
import com.elvalia.stickerlibdata.resetStickerDataSingletons
import com.elvalia.stickerlibdata.util.file.FileDownloader
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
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
class StickerCollectionRepositoryTest {

    private lateinit var cdn: LocalCdnServer
    /**
     * One core thread and one maximum thread over an unbounded queue, so tasks run one at a time
     * in the order they were queued.
     */
    private val io = ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, LinkedBlockingQueue())
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        cdn = LocalCdnServer.start()
        // Points the CDN configuration at the stub's address for this test.
        System.setProperty(CdnConfig.BASE_URL_PROPERTY, cdn.baseUrl)
        // What the code hands to the io scheduler runs on one thread, whose queue drainIo() empties.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from(io) }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        io.shutdown()
        cdn.stop()
        // The database is closed before its file is deleted, and the singletons are cleared
        // afterwards so the next test opens a new database.
        DBServiceLocator.getDatabase(app).close()
        app.deleteDatabase("sticker_keyboard_db")
        resetStickerDataSingletons()
    }

    @Test
    fun aFetchedCollectionOfAnotherAppEndsItsFetch() {
        val fetchingCacheController = FetchingCacheController()
        val repository = StickerCollectionRepository(
            AssetCollectionDataSource(), RemoteCollectionDataSource(),
            LocalCollectionDataSource(DBServiceLocator.getDatabase(app).stickerCollectionDao),
            DownloadingCacheController(), fetchingCacheController, StickerKeyboardPreferences(app), FileDownloader(app)
        )

        // 301 is served for another app type only.
        val subscription = repository.getCollections(listOf(CollectionMetadata(301, null)), object : RepositoryHandler {
            // Answers true for every key, so each cache check asks for a remote fetch.
            override fun shouldFetchFromRemote(key: String?) = true
        }).subscribe()
        drainIo()
        // Disposed only after the drain, so the fetch has run to its end before the subscription
        // goes.
        subscription.dispose()

        assertEquals(Status.SUCCESS, fetchingCacheController.getStickerCollection(301).blockingFirst().status)
    }

    /** Waits until the io thread, looking at its own queue, finds nothing left to run. */
    private fun drainIo() {
        // The callable runs after every task queued before it and reports whether those tasks
        // queued more. The loop stops at the first round that finds the queue empty. Only this
        // executor's queue is watched.
        while (io.submit(Callable { io.queue.isNotEmpty() }).get()) continue
    }
}
