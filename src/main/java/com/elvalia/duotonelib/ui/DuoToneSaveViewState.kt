package com.elvalia.duotonelib.ui

/**
 * Whether the result is being saved; the saving layer shows meanwhile.
 */
data class DuoToneSaveViewState(val isLoading: Boolean)
