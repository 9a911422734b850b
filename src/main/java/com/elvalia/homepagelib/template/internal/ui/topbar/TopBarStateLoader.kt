/*
 * Builds the top bar state from its template and returns it as a flow that updates as the two
 * icons' content loads. Text, badge and background are resolved once per load call. Later
 * emissions replace only the icon and secondary icon slots, each taken from its own
 * iconContentLoader flow.
 */
package com.elvalia.homepagelib.template.internal.ui.topbar

import android.content.Context
import com.elvalia.common_libs.CommonLibrary
import com.elvalia.homepagelib.template.HomePageTemplate.HomePageTemplateTopBar
import com.elvalia.homepagelib.template.internal.ui.common.MediaStateResolver
import com.elvalia.homepagelib.template.internal.ui.common.TextState
import com.elvalia.homepagelib.template.internal.ui.common.TextStateResolver
import com.elvalia.homepagelib.template.internal.ui.topbar.loader.TopBarStateIconContentLoader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The top bar, again each time one of its icon files loads further. An icon whose media does not
 * resolve is hidden; the pro badge shows only while the app is not pro.
 */
internal class TopBarStateLoader(
    private val appContext: Context,
    private val textStateResolver: TextStateResolver,
    private val mediaStateResolver: MediaStateResolver,
    private val iconContentLoader: TopBarStateIconContentLoader
) {

    suspend fun load(topBar: HomePageTemplateTopBar): Flow<TopBarState> {
        val state = TopBarState(
            text = TopBarState.Text(
                text = textStateResolver.resolve(topBar.textUri) ?: TextState.Text(""),
                textColor = topBar.textColor,
                textSize = topBar.textSize
            ),
            icon = topBar.icon?.toState(),
            secondaryIcon = topBar.secondaryIcon?.toState(),
            badge = topBar.badge?.let {
                // Visibility is read from CommonLibrary once per load call, so every emission of
                // the returned flow carries this same value even if pro status changes while the
                // flow is collected.
                TopBarState.Badge(
                    deeplink = it.deeplink,
                    textRes = it.textRes,
                    visibility = !CommonLibrary.isAppPro(appContext),
                    icon = it.icon,
                    textColor = it.textColor,
                    textBackground = it.textBackground
                )
            },
            backgroundColor = topBar.backgroundColor
        )
        // combine emits nothing until both icon flows have emitted once, so a slow icon holds back
        // the whole top bar. After that it emits a fresh copy of state each time either flow
        // emits.
        return combine(
            iconContentLoader.loadIcon(state.icon),
            iconContentLoader.loadIcon(state.secondaryIcon)
        ) { icon, secondaryIcon -> state.copy(icon = icon, secondaryIcon = secondaryIcon) }
    }

    /**
     * If the media does not resolve, the whole icon becomes null, and its deeplink and tint are
     * dropped with it.
     */
    private fun HomePageTemplateTopBar.Icon.toState(): TopBarState.Icon? =
        mediaStateResolver.resolve(mediaUri)?.let { TopBarState.Icon(deeplink, it, iconTint) }
}
