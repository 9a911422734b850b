package com.elvalia.homepagelib.initializer

import com.elvalia.homepagelib.HomePageType

/**
 * Configuration for initializing the home page.
 */
sealed class HomePageInitializerConfig {

    /**
     * Configuration for the old home page.
     */
    object OldHomePage : HomePageInitializerConfig()

    /**
     * Configuration for the new home page.
     *
     * @property defaultType The default type of the new home page.
     * @property switchable Whether the new home page is switchable.
     * @property assetKey The asset key associated with the new home page.
     */
    data class NewHomePage(
        val defaultType: HomePageType,
        val switchable: Boolean? = null,
        val assetKey: String,
    ) : HomePageInitializerConfig()

    /**
     * Configuration for the new home page with test groups.
     *
     * @property assetKey The asset key associated with the new home page.
     */
    data class NewHomePageWithTestGroups(
        val assetKey: String
    ) : HomePageInitializerConfig()
}
