/*
 * Holds either a FaceDetectionDaoItem on success or the Throwable behind a failure; because the
 * class is sealed, a when over these two cases is exhaustive.
 */
package com.elvalia.gallerylib.data.repository.facedetection

import com.elvalia.gallerylib.data.datasource.facedetection.local.FaceDetectionDaoItem

sealed class FaceDetectionResult {
    data class Success(val faceDetectionDaoItem: FaceDetectionDaoItem) : FaceDetectionResult()
    data class Failed(val error: Throwable) : FaceDetectionResult()
}
