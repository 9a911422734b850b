/*
 * Pairs a media item with an optional face-detection record, which defaults to null when none is
 * supplied.
 */
package com.elvalia.gallerylib.data.common.model

import com.elvalia.gallerylib.data.datasource.facedetection.local.FaceDetectionDaoItem

data class GalleryMediaItemData(
    val galleryMediaItem: GalleryMediaItem,
    val faceDetectionDaoItem: FaceDetectionDaoItem? = null,
)
