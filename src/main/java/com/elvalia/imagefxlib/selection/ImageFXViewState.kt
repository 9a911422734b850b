package com.elvalia.imagefxlib.selection

/**
 * The FX list: the empty item first, then the FX; [selectedIndex] is -1 until one is chosen.
 */
data class ImageFXViewState(
    val viewStateListFx: List<FxItemViewState>,
    val selectedIndex: Int
)
