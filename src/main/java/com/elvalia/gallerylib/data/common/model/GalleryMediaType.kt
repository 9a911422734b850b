/*
 * Lists the three media kinds a GalleryMediaRequest can ask for.
 */
package com.elvalia.gallerylib.data.common.model

enum class GalleryMediaType {
    IMAGE,
    VIDEO,
    ALL
}
