package com.elvalia.homepagelib.settings

import com.elvalia.deeplinklib.model.DeepLinkResult

/**
 * What the settings screen asks its host to do.
 */
sealed class SettingsFragmentResult {

    /**
     * Open the screen of a row's link.
     */
    data class Deeplink(val deepLinkResult: DeepLinkResult) : SettingsFragmentResult()
}
