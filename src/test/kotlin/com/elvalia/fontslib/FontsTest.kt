/*
 * Covers the fonts library from catalogue to typeface. FontDataLoader is run against a local CDN
 * stub, and FontResponseCombineMapper merges asset and remote font lists. AssetFontDownloader
 * loads typefaces from the app's assets, and GoogleFontDownloader loads them through a fonts
 * content provider that installFontsProvider registers with Robolectric's package manager. The
 * catalogue test points CdnConfig at the stub through a system property, and in finally it stops
 * the stub, clears the property and resets RoomRecorderCreator's static recorder, so later tests
 * start without them.
 */
package com.elvalia.fontslib

import android.content.pm.PackageInfo
import android.content.pm.ProviderInfo
import android.content.pm.Signature
import android.os.Looper
import android.util.Base64

import com.elvalia.cdnstub.LocalCdnServer
import com.elvalia.common_libs.CdnConfig
import com.elvalia.filebox.recorder.client.RoomRecorderCreator
import com.elvalia.fontslib.downloader.FontDownloadResponse
import com.elvalia.fontslib.downloader.asset.AssetFontDownloader
import com.elvalia.fontslib.downloader.google.GoogleFontDownloader
import com.elvalia.fontslib.loader.data.FontDataLoader
import com.elvalia.fontslib.loader.data.FontResponseCombineMapper
import com.elvalia.fontslib.model.AvailableType
import com.elvalia.fontslib.model.FontItem
import com.elvalia.fontslib.model.FontResponse
import com.elvalia.japperlib.data.Status

import device.fonts.GoogleFontsProvider

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FontsTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun catalogueListsRemoteFontsFirstThenAssetOnlyFonts() {
        val cdn = LocalCdnServer.start()
        // The property is set before FontDataLoader is constructed, so its remote catalogue
        // requests go to the stub.
        System.setProperty(CdnConfig.BASE_URL_PROPERTY, cdn.baseUrl)
        try {
            // blockingLast waits for the final emission, which is expected to be SUCCESS once both
            // asset and remote sources are in.
            val resource = FontDataLoader(app).fetchFonts().blockingLast()

            assertEquals(Status.SUCCESS, resource.status)
            val fonts = resource.data!!.fonts!!
            assertEquals(listOf("dejavu_serif", "dejavu_sans_bold", "dejavu_sans_mono", "dejavu_serif_bold"), fonts.map { it.fontId })
            // The remote catalogue turns no bundled pro font free.
            assertEquals(AvailableType.PRO, fonts[3].availableType)
            assertEquals(listOf("dejavu_serif", "dejavu_sans_bold"), resource.data!!.markets!!.map { it.fontId })
        } finally {
            cdn.stop()
            System.clearProperty(CdnConfig.BASE_URL_PROPERTY)
            // Same reset as in FileBoxTest: the static recorder is cleared through reflection so
            // the next test's app builds its own database.
            RoomRecorderCreator::class.java.getDeclaredField("recorder").apply { isAccessible = true }.set(null, null)
        }
    }

    @Test
    fun theRemoteEntryOfABundledFontKeepsTheAssetFileAndIsNeverPro() {
        val asset = FontResponse(listOf(fontItem("assets://fonts/a.ttf"), fontItem("assets://fonts/b.ttf").copy(fontId = "b")), null)
        val remote = FontResponse(listOf(FontItem("b", "B", AvailableType.REWARDED, "gf://B", null, true)), null)
        val fonts = FontResponseCombineMapper().combine(asset, remote, Status.SUCCESS).fonts!!

        // The entry that is also remote comes first, then the asset-only "id". The merged "b"
        // keeps the asset file, takes REWARDED from the remote side and is not pro, even though
        // the remote entry says it is.
        assertEquals(listOf("b", "id"), fonts.map { it.fontId })
        assertEquals("assets://fonts/b.ttf", fonts[0].fontUri)
        assertEquals(AvailableType.REWARDED, fonts[0].availableType)
        assertEquals(false, fonts[0].isPro)
    }

    @Test
    fun assetFontLoadsItsTypefaceAndAMissingFileIsAnError() {
        val downloader = AssetFontDownloader(app)
        val font = fontItem("assets://fonts/dejavu_sans_mono.ttf")
        val missing = fontItem("assets://fonts/none.ttf")

        assertTrue(downloader.isSatisfyBy(font))
        assertTrue(!downloader.isSatisfyBy(fontItem("gf://DejaVu Serif")))
        // toList collects every emission until completion: first Loading, then Success carrying
        // the loaded typeface.
        val responses = downloader.downloadFont(font).toList().blockingGet()
        assertTrue(responses[0] is FontDownloadResponse.Loading)
        assertNotNull((responses[1] as FontDownloadResponse.Success).typeFace)
        // A missing asset ends in an Error value instead of a failed stream; blockingLast would
        // throw if the stream itself errored.
        assertTrue(downloader.downloadFont(missing).blockingLast() is FontDownloadResponse.Error)
    }

    @Test
    fun destroyingTheAssetDownloaderLeavesTheAppsAssetsOpen() {
        // If destroy closed the app's shared AssetManager, the open call below would fail.
        AssetFontDownloader(app).destroy()

        app.assets.open("fonts/dejavu_sans_mono.ttf").close()
    }

    @Test
    fun googleFontComesFromTheFontsProviderAndAnUnknownFamilyFails() {
        installFontsProvider()
        val downloader = GoogleFontDownloader(app)
        // test() subscribes at once, but nothing is delivered until the loopers below run.
        val found = downloader.downloadFont(fontItem("gf://DejaVu Serif")).test()
        val unknown = downloader.downloadFont(fontItem("gf://No Such Family")).test()
        // Subscribes on the main thread, fetches on the "fonts" thread, answers on the main thread.
        shadowOf(Looper.getMainLooper()).idle()
        // Finds the looper of the thread named "fonts" and runs its queued work, then idles the
        // main looper again so the answers posted back are delivered.
        ShadowLooper.getAllLoopers().filter { it.thread.name == "fonts" }.forEach { shadowOf(it).idle() }
        shadowOf(Looper.getMainLooper()).idle()

        found.assertComplete()
        assertNotNull((found.values().last() as FontDownloadResponse.Success).typeFace)
        unknown.assertComplete()
        assertTrue(unknown.values().last() is FontDownloadResponse.Error)
        downloader.destroy()
    }

    private fun installFontsProvider() {
        // The provider's package is given the first certificate from the app's font certificate
        // array, decoded from Base64, so the signature matches what the font request expects.
        val certificate = app.resources.getStringArray(R.array.com_google_android_gms_fonts_certs)[0]
        val providerInfo = ProviderInfo().apply {
            authority = GoogleFontsProvider.AUTHORITY
            packageName = GoogleFontsProvider.PACKAGE
            name = GoogleFontsProvider::class.java.name
        }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = GoogleFontsProvider.PACKAGE
            providers = arrayOf(providerInfo)
            signatures = arrayOf(Signature(Base64.decode(certificate, Base64.DEFAULT)))
        })
        // Creating the provider under the same ProviderInfo makes its authority resolvable through
        // the content resolver.
        Robolectric.buildContentProvider(GoogleFontsProvider::class.java).create(providerInfo)
    }

    /**
     * Default item: id "id", FREE and not pro, with only the URI varying per test.
     */
    private fun fontItem(fontUri: String) =
        FontItem("id", "name", AvailableType.FREE, fontUri, null, false)
}
