@file:JvmName("HomePageInitializerKt")

package com.elvalia.homepagelib.initializer

import android.content.Context
import android.util.Log

/**
 * The home page set-up the application chose; null until [initializeHomePage] ran.
 */
var homePageInitializerConfig: HomePageInitializerConfig? = null
    private set

/**
 * Sets up the home page for the application: keeps [config] for the home page to read and
 * reports a template asset the app does not ship.
 */
fun initializeHomePage(context: Context, config: HomePageInitializerConfig) {
    homePageInitializerConfig = config

    val assetKey = when (config) {
        is HomePageInitializerConfig.NewHomePage -> config.assetKey
        is HomePageInitializerConfig.NewHomePageWithTestGroups -> config.assetKey
        HomePageInitializerConfig.OldHomePage -> null
    }
    assetKey?.let { HomePageJsonSetupChecker(context.applicationContext).isAppCorrectlySetupNewHomePageAssets(it) }

    Log.i(TAG, "Home page set up as ${config.toKey()}")
}

// region Constants
private const val TAG = "HomePageInitializer"
// endregion
