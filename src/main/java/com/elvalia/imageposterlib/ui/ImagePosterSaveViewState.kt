package com.elvalia.imageposterlib.ui

/**
 * Whether the poster is being saved.
 */
data class ImagePosterSaveViewState(val isLoading: Boolean)
