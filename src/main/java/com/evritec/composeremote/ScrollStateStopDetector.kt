/*
 * Two composables poll a scroll state every 16 ms and turn its raw in-progress flag and position
 * into debounced start and stop events. Each keeps its scrolling flag, last polled position and
 * time of last change in remembered state. It fires onScrollStart when scrolling begins. It fires
 * onScrollStopped once scrolling is no longer in progress and the position has not changed for
 * longer than debounceTime milliseconds. Each returns a value that is rebuilt whenever its tracked
 * values change.
 */
package com.evritec.composeremote

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.delay
import kotlinx.datetime.Clock

@Composable
fun rememberScrollStopDetector(
    scrollState: ScrollState,
    debounceTime: Long = 100L,
    onScrollStart: (() -> Unit)? = null,
    onScrollStopped: ((scrollOffset: Int) -> Unit)? = null,
): ScrollStopDetectorState {
    // Stays true from the first in-progress poll until the debounced stop fires, so it can outlast
    // isScrollInProgress by the debounce window.
    val isScrolling = remember { mutableStateOf(false) }
    // Holds the most recently polled offset and is updated on every change, not only when
    // scrolling stops.
    val scrollStoppedAt = remember { mutableStateOf(0) }
    val lastScrollChangeTime = remember { mutableStateOf(0L) }
    // The loop is keyed only on scrollState, so it reads the newest callbacks and debounce time
    // through these without restarting.
    val latestOnScrollStart = rememberUpdatedState(onScrollStart)
    val latestOnScrollStopped = rememberUpdatedState(onScrollStopped)
    val latestDebounceTime = rememberUpdatedState(debounceTime)

    // A new scrollState cancels this loop and starts a fresh one, but changes to the other
    // parameters do not.
    LaunchedEffect(scrollState) {
        // This is local to the loop, so a restarted loop treats a scroll already in progress as
        // newly started.
        var wasScrolling = false
        while (true) {
            val inProgress = scrollState.isScrollInProgress
            val currentOffset = scrollState.value
            val now = Clock.System.now().toEpochMilliseconds()

            // detect scroll started
            if (inProgress && !wasScrolling) {
                isScrolling.value = true
                lastScrollChangeTime.value = now
                latestOnScrollStart.value?.invoke()
            }

            // detect scroll offset change
            if (scrollStoppedAt.value != currentOffset) {
                scrollStoppedAt.value = currentOffset
                // Any offset change resets the debounce clock, so a position that is still moving
                // keeps postponing the stop.
                lastScrollChangeTime.value = now
            }

            // detect scroll stopped (debounced)
            if (!inProgress && isScrolling.value) {
                // The check is strictly greater than. With a debounce of 100 and the last change
                // at t=1000, a poll at t=1100 keeps waiting and one at t=1116 stops, so the stop
                // lands up to one poll interval late.
                if (now - lastScrollChangeTime.value > latestDebounceTime.value) {
                    isScrolling.value = false
                    latestOnScrollStopped.value?.invoke(currentOffset)
                }
            }

            wasScrolling = inProgress
            // Cancellation of the effect, for example when leaving composition, is delivered at
            // this suspension point.
            delay(16) // check every frame
        }
    }

    // Reading scrollState.value here subscribes the composition, so the result is rebuilt on each
    // offset change.
    return remember(isScrolling.value, scrollState.value, scrollStoppedAt.value) {
        ScrollStopDetectorState(
            isScrolling = isScrolling.value,
            currentOffset = scrollState.value,
            scrolledAt = scrollStoppedAt.value
        )
    }
}

/**
 * This uses the same loop as above, but it tracks the first visible item index and its pixel
 * offset as a pair.
 */
@Composable
fun rememberLazyScrollStopDetector(
    lazyListState: LazyListState,
    debounceTime: Long = 100L,
    onScrollStart: (() -> Unit)? = null,
    onScrollStopped: ((index: Int, offset: Int) -> Unit)? = null,
): LazyScrollStopDetectorState {
    val isScrolling = remember { mutableStateOf(false) }
    val scrollStoppedIndex = remember { mutableStateOf(0) }
    val scrollStoppedOffset = remember { mutableStateOf(0) }
    val lastScrollChangeTime = remember { mutableStateOf(0L) }
    val latestOnScrollStart = rememberUpdatedState(onScrollStart)
    val latestOnScrollStopped = rememberUpdatedState(onScrollStopped)
    val latestDebounceTime = rememberUpdatedState(debounceTime)

    LaunchedEffect(lazyListState) {
        var wasScrolling = false
        while (true) {
            val inProgress = lazyListState.isScrollInProgress
            val currentIndex = lazyListState.firstVisibleItemIndex
            val currentOffset = lazyListState.firstVisibleItemScrollOffset
            val now = Clock.System.now().toEpochMilliseconds()

            // detect scroll started
            if (inProgress && !wasScrolling) {
                isScrolling.value = true
                lastScrollChangeTime.value = now
                latestOnScrollStart.value?.invoke()
            }

            // detect scroll index/offset change
            if (scrollStoppedIndex.value != currentIndex || scrollStoppedOffset.value != currentOffset) {
                scrollStoppedIndex.value = currentIndex
                scrollStoppedOffset.value = currentOffset
                lastScrollChangeTime.value = now
            }

            // detect scroll stopped (debounced)
            if (!inProgress && isScrolling.value) {
                if (now - lastScrollChangeTime.value > latestDebounceTime.value) {
                    isScrolling.value = false
                    // Reports the index and offset polled at the moment the debounce expires.
                    latestOnScrollStopped.value?.invoke(currentIndex, currentOffset)
                }
            }

            wasScrolling = inProgress
            delay(16) // check every frame
        }
    }

    // The keys mix the live position read from lazyListState with the last polled one, so the
    // result is rebuilt whenever either changes.
    return remember(
        isScrolling.value,
        lazyListState.firstVisibleItemIndex,
        lazyListState.firstVisibleItemScrollOffset,
        scrollStoppedIndex.value,
        scrollStoppedOffset.value
    ) {
        LazyScrollStopDetectorState(
            isScrolling = isScrolling.value,
            currentIndex = lazyListState.firstVisibleItemIndex,
            currentOffset = lazyListState.firstVisibleItemScrollOffset,
            scrollStoppedIndex = scrollStoppedIndex.value,
            scrollStoppedOffset = scrollStoppedOffset.value,
        )
    }
}
