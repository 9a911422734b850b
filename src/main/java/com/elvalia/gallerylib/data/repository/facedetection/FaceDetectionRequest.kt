/*
 * Carries one gallery media item as the input of a face detection request.
 */
package com.elvalia.gallerylib.data.repository.facedetection

import com.elvalia.gallerylib.data.common.model.GalleryMediaItem

data class FaceDetectionRequest(
    val mediaItem: GalleryMediaItem
)
