/*
 * Publishes the container's background color as observable state. load wraps the color in a
 * ContainerState and emits it, and containerState gives observers the latest value.
 */
package com.elvalia.homepagelib.template.internal.ui.container

import com.elvalia.homepagelib.template.HomePageTemplate
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal class ContainerStateLoader {

    /**
     * Replaying one value gives late collectors the last state, and DROP_OLDEST means emit never
     * suspends.
     */
    private val _containerState = MutableSharedFlow<ContainerState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * distinctUntilChanged compares by data class equality, so loading the same color twice
     * notifies observers once.
     */
    val containerState: Flow<ContainerState> = _containerState.distinctUntilChanged()

    suspend fun load(container: HomePageTemplate.HomePageTemplateContainer) {
        _containerState.emit(
            value = ContainerState(
                backgroundColor = container.backgroundColor
            )
        )
    }
}
