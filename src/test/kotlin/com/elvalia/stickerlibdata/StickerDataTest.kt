package com.elvalia.stickerlibdata

import com.elvalia.android_core.data.Status
import com.elvalia.cdnstub.LocalCdnServer
import com.elvalia.common_libs.CdnConfig
import com.elvalia.stickerlibdata.data.asset.model.AssetStickerCollection
import com.elvalia.stickerlibdata.data.db.DBServiceLocator
import com.elvalia.stickerlibdata.data.db.category.LocalCategoryDataSource
import com.elvalia.stickerlibdata.data.db.collection.StickerCollectionEntity
import com.elvalia.stickerlibdata.data.preferences.StickerKeyboardPreferences
import com.elvalia.stickerlibdata.data.remote.ServiceProvider
import com.elvalia.stickerlibdata.data.remote.category.RemoteCategoryDataSource
import com.elvalia.stickerlibdata.domain.StickerCategoryUsecase
import com.elvalia.stickerlibdata.domain.StickerCollectionUsecaseProvider
import com.elvalia.stickerlibdata.repository.category.StickerCategoryRepository
import com.elvalia.stickerlibdata.repository.collection.downloading.DownloadingStickerCollection
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StickerDataTest {

    private lateinit var cdn: LocalCdnServer

    @Before
    fun setUp() {
        cdn = LocalCdnServer.start()
        System.setProperty(CdnConfig.BASE_URL_PROPERTY, cdn.baseUrl)
    }

    @After
    fun tearDown() {
        cdn.stop()
        resetStickerDataSingletons()
    }

    @Test
    fun categoriesComeFromTheCdnThroughTheDeviceAndStampTheUpdateTime() {
        val app = RuntimeEnvironment.getApplication()
        val preferences = StickerKeyboardPreferences(app)
        val usecase = StickerCategoryUsecase(
            StickerCategoryRepository(
                RemoteCategoryDataSource(ServiceProvider.stickerService),
                LocalCategoryDataSource(DBServiceLocator.getDatabase(app).stickerCategoryDao),
                preferences
            ),
            preferences
        )

        val categories = usecase.fetchStickerCategories().filter { it.data.orEmpty().isNotEmpty() }.blockingFirst()

        assertEquals(Status.SUCCESS, categories.status)
        assertEquals(listOf("emoji", "stickers", "shapes"), categories.data!!.map { it.categoryId })
        assertEquals((1..8).toList(), categories.data!![0].collectionMetadataList.map { it.collectionId })
        assertTrue(preferences.getServiceUpdateTime() > 0)
    }

    @Test
    fun remoteCollectionIsFetchedThenDownloadedWhileBuiltInOnesComeFromAssets() {
        val usecase = StickerCollectionUsecaseProvider.getInstance(RuntimeEnvironment.getApplication()).stickerCollectionUsecase
        val states = mutableListOf<Any?>()
        val collections = usecase.getStickerCollections(listOf(9, 101))
            .doOnNext { list -> states += list.getOrNull(1)?.data }.replay().also { it.connect() }

        val fetched = collections.filter { it.size == 2 && it[1].data is StickerCollectionEntity }.blockingFirst()
        assertEquals(143, (fetched[0].data as AssetStickerCollection).stickerList.size)
        val entity = fetched[1].data as StickerCollectionEntity
        assertFalse(entity.isStickersDownloaded)
        assertEquals(3, entity.collectionStickers.size)

        usecase.downloadCollection(entity)
        val downloaded = collections.map { it[1].data }
            .filter { it is StickerCollectionEntity && it.isStickersDownloaded }.blockingFirst() as StickerCollectionEntity

        assertTrue(downloaded.collectionStickers.all { File(it.filePath!!).exists() })
        assertTrue(states.any { it is DownloadingStickerCollection })
    }

    @Test
    fun failedDownloadLeavesTheCollectionToDownloadAgain() {
        val usecase = StickerCollectionUsecaseProvider.getInstance(RuntimeEnvironment.getApplication()).stickerCollectionUsecase
        val collections = usecase.getStickerCollections(listOf(101)).map { it.single().data }.replay().also { it.connect() }
        val entity = collections.filter { it is StickerCollectionEntity }.blockingFirst() as StickerCollectionEntity
        // The stickers' files are named by the address of the server, which goes away.
        cdn.stop()
        cdn = LocalCdnServer.start()

        usecase.downloadCollection(entity)
        val afterFailure = collections.skipWhile { it !is DownloadingStickerCollection }
            .filter { it is StickerCollectionEntity }.blockingFirst() as StickerCollectionEntity

        assertFalse(afterFailure.isStickersDownloaded)
        assertTrue(afterFailure.collectionStickers.all { it.filePath == null })
    }
}

/**
 * The database and the collection use case are kept once per process; each test's app has its own
 * files.
 */
fun resetStickerDataSingletons() {
    DBServiceLocator::class.java.getDeclaredField("database").apply { isAccessible = true }.set(DBServiceLocator, null)
    StickerCollectionUsecaseProvider::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
}
