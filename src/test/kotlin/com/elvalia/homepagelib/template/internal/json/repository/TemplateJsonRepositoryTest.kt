/*
 * Checks the template repository against a local CDN, in three stages. With no published remote
 * values it returns the bundled asset template of 8 groups. After a sync that publishes a
 * template, it returns that template from both getTemplateJsonData and
 * observeRemoteTemplateJsonData. After a sync whose template is broken, it keeps the last remote
 * template that parsed. Each sync points the remote config at a base URL through a system
 * property, reinitialises it and waits for COMPLETED.
 */
package com.elvalia.homepagelib.template.internal.json.repository

import com.elvalia.cdnstub.LocalCdnServer
import com.elvalia.common_libs.CdnConfig
import com.elvalia.homepagelib.template.internal.TemplateTestGraph
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel.TemplateGroupItemJsonData
import com.elvalia.remoteconfiglib.RemoteConfig
import com.elvalia.remoteconfiglib.SyncStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TemplateJsonRepositoryTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var cdn: LocalCdnServer

    @Before
    fun setUp() = runBlocking {
        cdn = LocalCdnServer.start()
        // The fetch the application started has no server to reach.
        withTimeout(60_000) { RemoteConfig.syncStatus.first { it != SyncStatus.IN_PROGRESS } }
        // Without it, runBlocking would return the SyncStatus from withTimeout, and JUnit needs
        // setup methods that return nothing.
        Unit
    }

    @After
    fun tearDown() = runBlocking {
        // The remote config is one object for the whole process: leave it with no published values.
        syncRemoteConfig(cdn.baseUrl)
        // Cleared so that later test classes do not read this server's address.
        System.clearProperty(CdnConfig.BASE_URL_PROPERTY)
        cdn.stop()
    }

    @Test
    fun remoteTemplateReplacesTheAssetOneAndOneThatFailsFallsBackToTheLastThatParsed() = runBlocking {
        val repository = TemplateTestGraph.repository(context)
        syncRemoteConfig(cdn.baseUrl)
        // 8 is the group count of the bundled asset template, which the repository returns while
        // no remote template is published.
        assertEquals(8, repository.getTemplateJsonData().groups.size)

        syncRemoteConfig("${cdn.baseUrl}/homepage/remote")
        assertRemoteTemplate(repository.getTemplateJsonData())
        assertRemoteTemplate(withTimeout(60_000) { repository.observeRemoteTemplateJsonData().first() })

        // The template behind this path is the one that fails. The repository then keeps the
        // previous remote template rather than going back to the asset.
        syncRemoteConfig("${cdn.baseUrl}/homepage/broken")
        assertRemoteTemplate(repository.getTemplateJsonData())
    }

    private fun assertRemoteTemplate(template: TemplateJsonDataModel) {
        assertEquals("light", template.theme)
        val tools = template.groups.single() as TemplateGroupItemJsonData.ToolsJsonData
        assertEquals("https://app.example/collage", tools.items.single().deeplink)
    }

    private suspend fun syncRemoteConfig(baseUrl: String) {
        System.setProperty(CdnConfig.BASE_URL_PROPERTY, baseUrl)
        RemoteConfig.initialize()
        // The 60-second timeout makes a sync that never completes fail the test instead of hanging
        // it.
        withTimeout(60_000) { RemoteConfig.syncStatus.first { it == SyncStatus.COMPLETED } }
    }
}
