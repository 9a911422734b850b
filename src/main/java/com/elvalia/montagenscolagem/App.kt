/*
 * Sets up, at process start, the libraries the app relies on. The error and log listeners are set
 * first, before the analytics and common-library set-up, whose error callbacks pass failures to
 * LyrebirdErrorReporter.report. Remote config, sticker data and the home page follow, each
 * configured once here.
 */
package com.elvalia.montagenscolagem

import android.app.Application
import android.util.Log

import com.elvalia.common_libs.AppConfig
import com.elvalia.common_libs.CommonLibrary
import com.elvalia.errorreporterlib.ErrorReporter
import com.elvalia.errorreporterlib.LogMessage
import com.elvalia.errorreporterlib.LogReporter
import com.elvalia.errorreporterlib.LyrebirdErrorReporter
import com.elvalia.homepagelib.HomePageType
import com.elvalia.homepagelib.initializer.HomePageInitializerConfig
import com.elvalia.homepagelib.initializer.initializeHomePage
import com.elvalia.remoteconfiglib.RemoteConfig
import com.elvalia.stickerlibdata.AppType
import com.elvalia.stickerlibdata.StickerLibData
import com.elvalia.stickerlibdata.StickerLibDataConfiguration
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventSender
import net.elvalia.analyticslib.eventbox.Reporter

/**
 * The program's start: sets up the libraries that leave their set-up to the application.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Reported throwables go only to Logcat, at error level under the tag App.
        LyrebirdErrorReporter.setErrorReporterListener(object : ErrorReporter {
            override fun reportError(throwable: Throwable) {
                Log.e(TAG, "Reported error", throwable)
            }
        })
        // Library log messages are written at info level under their own tag, not under App.
        LyrebirdErrorReporter.setLogReporterListener(object : LogReporter {
            override fun reportLog(logMessage: LogMessage) {
                Log.i(logMessage.tag, logMessage.message)
            }
        })
        // Analytics events go to two reporters. Failures while sending are passed to the error
        // reporter set up above.
        EventBox.initialize(
            EventSender.Builder(this)
                .addReporter(Reporter(Reporter.Data.Firebase()))
                .addReporter(Reporter(Reporter.Data.Amplitude(getString(R.string.amplitude_api_key))))
                .setErrorCallback { LyrebirdErrorReporter.report(it) }
                .build()
        )
        CommonLibrary.setAppConfig(AppConfig())
        // Common-library errors are routed to the same error reporter.
        CommonLibrary.setErrorCallback(this) { LyrebirdErrorReporter.report(it) }
        RemoteConfig.initialize()
        // Sticker data is limited to a single app type, STICKER_APP_TYPE.
        StickerLibData.initialize(StickerLibDataConfiguration(listOf(AppType(STICKER_APP_TYPE))))
        // The new home page is the default type, and its template is read under
        // HOME_PAGE_ASSET_KEY.
        initializeHomePage(
            this,
            HomePageInitializerConfig.NewHomePage(defaultType = HomePageType.NEW, assetKey = HOME_PAGE_ASSET_KEY)
        )
    }

    private companion object {
        const val TAG = "App"
        const val HOME_PAGE_ASSET_KEY = "home_page_template.json"
        const val STICKER_APP_TYPE = "photo_editor"
    }
}
