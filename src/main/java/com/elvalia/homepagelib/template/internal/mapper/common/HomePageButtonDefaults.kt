package com.elvalia.homepagelib.template.internal.mapper.common

import android.content.Context
import com.elvalia.homepagelib.remoteconfig.model.HomePageButtonType
import com.elvalia.homepagelib.template.internal.mapper.model.BeforeAfterLookupItem

/**
 * Defaults of the items that open one of the app's home page buttons ([HomePageButtonType]): the
 * button's title and icon, as `res://<name>` uris. Other deep links are not supported and get
 * empty uris.
 */
open class HomePageButtonDefaults(private val appContext: Context) {

    fun isDeepLinkSupported(deeplink: String): Boolean {
        return HomePageButtonType.getTypeWithDeeplinkUrl(deeplink) != null &&
            DeeplinkSDKSupportCheck.isDeepLinkSupportedBySDK(deeplink)
    }

    fun isDeeplinkSupportedForBeforeAfter(deeplink: String): Boolean = isDeepLinkSupported(deeplink)

    fun getTextUri(deeplink: String): String =
        HomePageButtonType.getTypeWithDeeplinkUrl(deeplink)?.let { resourceUri(it.title) } ?: ""

    fun getStaticMediaUri(deeplink: String): String =
        HomePageButtonType.getTypeWithDeeplinkUrl(deeplink)?.let { resourceUri(it.icon) } ?: ""

    /**
     * The story icon before, the button icon after and as the placeholder.
     */
    fun getBeforeAfterLookupItem(deeplink: String): BeforeAfterLookupItem {
        val type = HomePageButtonType.getTypeWithDeeplinkUrl(deeplink)
            ?: return BeforeAfterLookupItem(beforeUri = "", afterUri = "", placeholder = "")
        return BeforeAfterLookupItem(
            beforeUri = resourceUri(type.storyIcon),
            afterUri = resourceUri(type.icon),
            placeholder = resourceUri(type.icon)
        )
    }

    protected fun resourceUri(resId: Int): String =
        "res://" + appContext.resources.getResourceEntryName(resId)
}
