/*
 * Checks initializeHomePage with the application's new-home-page config and with one whose asset
 * key names no asset. A listener set on the error reporter collects every report: the shipped
 * config gives none, while the missing asset still becomes the current config and exactly one
 * IllegalStateException is reported. tearDown puts back the config read at construction.
 */
package com.elvalia.homepagelib.initializer

import com.elvalia.errorreporterlib.ErrorReporter
import com.elvalia.errorreporterlib.LyrebirdErrorReporter
import com.elvalia.homepagelib.HomePageType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomePageInitializerTest {

    private val context = RuntimeEnvironment.getApplication()
    private val applicationConfig = homePageInitializerConfig

    @After
    fun tearDown() {
        initializeHomePage(context, applicationConfig!!)
    }

    @Test
    fun theApplicationShipsItsTemplateAssetAndAMissingOneIsReported() {
        val reported = mutableListOf<Throwable>()
        LyrebirdErrorReporter.setErrorReporterListener(object : ErrorReporter {
            override fun reportError(throwable: Throwable) {
                reported += throwable
            }
        })

        // The cast fails if the application's config is not a new-home-page one.
        val shipped = applicationConfig as HomePageInitializerConfig.NewHomePage
        initializeHomePage(context, shipped)
        assertTrue(reported.isEmpty())

        val missing = HomePageInitializerConfig.NewHomePage(defaultType = HomePageType.NEW, assetKey = "missing.json")
        initializeHomePage(context, missing)
        // The config is stored although its asset is missing; the failure only goes to the
        // reporter.
        assertEquals(missing, homePageInitializerConfig)
        assertTrue(reported.single() is IllegalStateException)
    }
}
