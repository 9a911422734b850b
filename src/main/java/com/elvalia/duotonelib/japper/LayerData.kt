package com.elvalia.duotonelib.japper

/**
 * The image drawn behind the person and the one drawn in front of it.
 */
data class LayerData(
    val backLayerImageData: String,
    val frontLayerImageData: String
)
