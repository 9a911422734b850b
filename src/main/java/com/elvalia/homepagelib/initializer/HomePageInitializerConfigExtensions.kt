@file:JvmName("HomePageInitializerConfigKt")

package com.elvalia.homepagelib.initializer

/**
 * Converts a [HomePageInitializerConfig] to a string key.
 *
 * @receiver The configuration object.
 * @return A string key representing the configuration.
 */
fun HomePageInitializerConfig.toKey(): String {
    // Exhaustive over the sealed class, so a new config subclass will not compile until it gets a
    // branch here.
    return when (this) {
        is HomePageInitializerConfig.NewHomePage -> toKey()
        is HomePageInitializerConfig.NewHomePageWithTestGroups -> toKey()
        HomePageInitializerConfig.OldHomePage -> KEY_PREFIX_OLD_HOME_PAGE
    }
}

/**
 * Converts a [HomePageInitializerConfig.NewHomePage] to a string key.
 *
 * @receiver The configuration object for the new home page.
 * @return A string key representing the configuration.
 */
private fun HomePageInitializerConfig.NewHomePage.toKey(): String {
    // Without switchable, every NewHomePage maps to the bare prefix, whatever its assetKey or
    // defaultType. With switchable=true and assetKey "home.json" the key is
    // "new_home_page:switchable=true:assetKey=home.json".
    if (switchable != null) {
        return "$KEY_PREFIX_NEW_HOME_PAGE:switchable=$switchable:assetKey=${assetKey}"
    }

    return KEY_PREFIX_NEW_HOME_PAGE
}

/**
 * Converts a [HomePageInitializerConfig.NewHomePageWithTestGroups] to a string key.
 *
 * @receiver The configuration object for the new home page with test groups.
 * @return A string key representing the configuration.
 */
private fun HomePageInitializerConfig.NewHomePageWithTestGroups.toKey(): String {
    return "$KEY_PREFIX_NEW_HOME_PAGE_WITH_TEST:assetKey=${assetKey}"
}

// region Constants
private const val KEY_PREFIX_OLD_HOME_PAGE = "old_home_page"
private const val KEY_PREFIX_NEW_HOME_PAGE = "new_home_page"
private const val KEY_PREFIX_NEW_HOME_PAGE_WITH_TEST = "new_home_page_with_group"
// endregion
