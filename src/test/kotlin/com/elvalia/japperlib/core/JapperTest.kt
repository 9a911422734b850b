/*
 * Runs Japper requests that read one JSON file from the app's assets and one from a local CDN, and
 * merge them through ItemCombineMapper. setUp writes a small APK holding assets/items.json and
 * builds Japper on a context whose getAssets returns it, with a FileBox; tearDown destroys Japper
 * and clears the CDN address. One test expects the merged list on success; the other expects an
 * error that still carries the asset items.
 */
package com.elvalia.japperlib.core

import android.content.ContextWrapper
import android.content.res.ApkAssets
import android.content.res.AssetManager

import com.elvalia.cdnstub.LocalCdnServer
import com.elvalia.common_libs.CdnConfig
import com.elvalia.filebox.core.FileBoxConfig
import com.elvalia.filebox.core.FileBoxProvider
import com.elvalia.filebox.recorder.client.RoomRecorderCreator
import com.elvalia.japperlib.data.Status
import com.elvalia.japperlib.repository.mapper.CombineMapper

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class JapperTest {

    /**
     * Parsed from the JSON files; the list may be absent, and the mapper treats that as empty.
     */
    data class Item(val id: Int, val name: String)

    data class ItemResponse(val items: List<Item>?)

    /** Asset items first, then the remote items the asset lacks. */
    class ItemCombineMapper : CombineMapper<ItemResponse, List<String>> {
        /**
         * Keeps the asset order, then adds remote items whose id is not among the asset ids. For
         * example, asset ids 1 and 2 with remote ids 2 and 3 give the names for 1, 2 and 3, with 2
         * taken from the asset. Null models give empty lists, and the status is not consulted.
         */
        override fun combine(assetModel: ItemResponse?, remoteModel: ItemResponse?, status: Status): List<String> {
            val assetItems = assetModel?.items.orEmpty()
            val remoteItems = remoteModel?.items.orEmpty().filter { remote -> assetItems.none { it.id == remote.id } }
            return (assetItems + remoteItems).map { it.name }
        }
    }

    private lateinit var cdn: LocalCdnServer
    private lateinit var japper: Japper

    @Before
    fun setUp() {
        cdn = LocalCdnServer.start()
        System.setProperty(CdnConfig.BASE_URL_PROPERTY, cdn.baseUrl)
        val app = RuntimeEnvironment.getApplication()
        // The app's assets: an APK holding the one asset these requests read.
        val apk = File(app.cacheDir, "assets.apk")
        // The entry must sit under assets/ for the AssetManager to find it as items.json.
        ZipOutputStream(apk.outputStream()).use {
            it.putNextEntry(ZipEntry("assets/items.json"))
            it.write("""{"items":[{"id":1,"name":"asset one"},{"id":2,"name":"asset two"}]}""".toByteArray())
            it.closeEntry()
        }
        val assets = AssetManager.Builder().addApkAssets(ApkAssets.loadFromPath(apk.path)).build()
        // Only getAssets is changed; every other call goes to the application.
        val context = object : ContextWrapper(app) {
            override fun getAssets(): AssetManager = assets
        }
        japper = Japper.Builder(context)
            .fileBox(FileBoxProvider.newInstance(context, FileBoxConfig.createDefault()))
            .build()
    }

    @After
    fun tearDown() {
        japper.destroy()
        cdn.stop()
        System.clearProperty(CdnConfig.BASE_URL_PROPERTY)
        // Sets the static recorder field of RoomRecorderCreator back to null, dropping the one set
        // up with this test's app.
        RoomRecorderCreator::class.java.getDeclaredField("recorder").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun combinesAssetAndRemoteData() {
        // blockingLast waits for the stream to finish and takes its final resource.
        val resource = japper.fetch(request(CdnConfig.getBaseUrl() + "/test/items.json")).blockingLast()

        assertEquals(Status.SUCCESS, resource.status)
        // The remote file adds one item beyond the two in the assets.
        assertEquals(listOf("asset one", "asset two", "remote three"), resource.data)
    }

    @Test
    fun failingRemoteGivesAnErrorThatStillCarriesTheAssetData() {
        // Collects every emitted resource so the order of the statuses can be checked.
        val statuses = japper.fetch(request(CdnConfig.getBaseUrl() + "/test/missing.json"))
            .toList().blockingGet()

        val resource = statuses.last()
        assertEquals(Status.ERROR, resource.status)
        assertEquals(listOf("asset one", "asset two"), resource.data)
        // The message names the 404 that the CDN returns for a file it does not serve.
        assertTrue(resource.error!!.message!!.contains("404"))
        // Every resource before the last one is LOADING.
        assertTrue(statuses.dropLast(1).all { it.status == Status.LOADING })
    }

    /**
     * Both paths go into one request: the asset path is relative to the assets folder, and the
     * remote one is a full URL.
     */
    private fun request(remoteJsonPath: String) =
        JapperRequest.Builder(ItemResponse::class.java)
            .assetJsonPath("items.json")
            .remoteJsonPath(remoteJsonPath)
            .combineMapper(ItemCombineMapper())
            .build()
}
