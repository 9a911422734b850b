/*
 * Converts the home page result to a Bundle and back so it can pass through the fragment result
 * API. toBundle stores exactly one entry, under either the deep link key or the media key. Reading
 * tries the deep link key first and falls back to media, so a bundle with neither key makes the !!
 * throw a NullPointerException.
 */
package com.elvalia.homepagelib.container

import android.net.Uri
import android.os.Bundle
import androidx.core.os.BundleCompat
import com.elvalia.deeplinklib.model.DeepLinkResult

/**
 * What the home page hands to its host: a deep link to open, or a picked photo to edit.
 */
sealed class HomePageContainerFragmentResult {

    data class DeepLink(val deeplinkResult: DeepLinkResult) : HomePageContainerFragmentResult()

    data class Media(val mediaUri: Uri) : HomePageContainerFragmentResult()
}

internal fun HomePageContainerFragmentResult.toBundle(): Bundle = Bundle().apply {
    when (this@toBundle) {
        is HomePageContainerFragmentResult.DeepLink -> putParcelable(KEY_DEEPLINK, deeplinkResult)
        is HomePageContainerFragmentResult.Media -> putParcelable(KEY_MEDIA, mediaUri)
    }
}

/**
 * If both keys were present, the deep link would win because it is read first.
 */
internal fun Bundle.toHomePageContainerFragmentResult(): HomePageContainerFragmentResult =
    BundleCompat.getParcelable(this, KEY_DEEPLINK, DeepLinkResult::class.java)
        ?.let { HomePageContainerFragmentResult.DeepLink(it) }
        ?: HomePageContainerFragmentResult.Media(BundleCompat.getParcelable(this, KEY_MEDIA, Uri::class.java)!!)

private const val KEY_DEEPLINK = "deeplink"
private const val KEY_MEDIA = "media"
