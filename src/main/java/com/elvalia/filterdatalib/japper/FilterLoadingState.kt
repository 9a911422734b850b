/*
 * Sealed states of filter loading: Loading carries a progress value, Error carries its cause, and
 * Success and Idle carry nothing.
 */
package com.elvalia.filterdatalib.japper

sealed class FilterLoadingState {
    class Loading(val progress: Float) : FilterLoadingState()
    class Error(val error: Throwable) : FilterLoadingState()
    object Success : FilterLoadingState()
    object Idle : FilterLoadingState()
}
