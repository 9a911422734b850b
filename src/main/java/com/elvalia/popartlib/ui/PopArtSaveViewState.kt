package com.elvalia.popartlib.ui

/**
 * Whether the result is being saved; the saving layer shows meanwhile.
 */
data class PopArtSaveViewState(val isLoading: Boolean)
