/*
 * Builds a FloatingActionState from the template's optional floating action and publishes it. load
 * resolves the text URI through TextStateResolver and emits into a flow that replays the latest
 * state.
 */
package com.elvalia.homepagelib.template.internal.ui.floatingaction

import com.elvalia.homepagelib.template.HomePageTemplate
import com.elvalia.homepagelib.template.internal.ui.common.TextState
import com.elvalia.homepagelib.template.internal.ui.common.TextStateResolver
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

internal class FloatingActionStateLoader(
    private val textStateResolver: TextStateResolver
) {

    /**
     * The newest state replays to new collectors, and emit never suspends.
     */
    private val _floatingActionState = MutableSharedFlow<FloatingActionState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val floatingActionState: Flow<FloatingActionState> = _floatingActionState.distinctUntilChanged()

    suspend fun load(floatingAction: HomePageTemplate.HomePageTemplateFloatingAction?) {
        // A null action emits nothing, so collectors keep the last emitted state. A text URI that
        // resolves to null falls back to empty text.
        floatingAction?.let { floatingActionNonNull ->
            _floatingActionState.emit(
                value = FloatingActionState(
                    deeplink = floatingActionNonNull.deeplink,
                    textState = textStateResolver.resolve(
                        uri = floatingActionNonNull.textUri
                    ) ?: TextState.Text(""),
                    textColor = floatingActionNonNull.textColor,
                    icon = floatingActionNonNull.icon,
                    backgroundRes = floatingActionNonNull.backgroundRes
                )
            )
        } ?: _floatingActionState.emitAll(emptyFlow())
    }
}
