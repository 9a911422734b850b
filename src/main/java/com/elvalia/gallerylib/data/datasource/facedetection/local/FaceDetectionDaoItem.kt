package com.elvalia.gallerylib.data.datasource.facedetection.local

/**
 * A stored face detection result for one media item. Nothing detects faces in this build, so no
 * item is ever made and [com.elvalia.gallerylib.data.common.model.GalleryMediaItemData] keeps null.
 */
class FaceDetectionDaoItem
