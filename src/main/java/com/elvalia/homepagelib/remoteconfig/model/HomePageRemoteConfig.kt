/*
 * Groups home-page stories, main and bottom button containers, and a mode string, each defaulting
 * to null.
 */
package com.elvalia.homepagelib.remoteconfig.model

data class HomePageRemoteConfig(
    val stories: List<RemoteConfigStoryItem>? = null,
    val mainButtons: RemoteConfigMainButtonsContainer? = null,
    val bottomButtons: RemoteConfigBottomButtonsContainer? = null,
    val mode: String? = null
)
