package com.elvalia.imageposterlib.ui

/**
 * What the screen opens with: the item to choose first, when a link names one.
 */
data class ImagePosterRequestData(val itemId: String?)
