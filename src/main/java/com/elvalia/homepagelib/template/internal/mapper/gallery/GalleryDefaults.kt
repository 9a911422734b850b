/*
 * Supplies the fixed text resource URI for the gallery widget's title.
 */
package com.elvalia.homepagelib.template.internal.mapper.gallery

class GalleryDefaults {

    private val galleryTitleUri = "res://hpt_gallery_widget_title"

    fun getTitleTextUri() = galleryTitleUri
}
