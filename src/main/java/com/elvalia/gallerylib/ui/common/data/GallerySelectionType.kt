package com.elvalia.gallerylib.ui.common.data

/**
 * Single ends the picker with the first item tapped. Multiple collects between [Multiple.minCount]
 * and [Multiple.maxCount] items, starting from [Multiple.preselectedItems], until applied.
 */
sealed class GallerySelectionType {
    class Single : GallerySelectionType()

    data class Multiple(
        val minCount: Int,
        val maxCount: Int,
        val preselectedItems: List<MediaUriData>
    ) : GallerySelectionType()
}
