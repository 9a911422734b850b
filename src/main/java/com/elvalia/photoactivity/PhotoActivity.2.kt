package com.elvalia.photoactivity

/**
 * Request codes for storage permissions and for camera, gallery and video results. Keep the values
 * distinct so each returning result maps to exactly one flow.
 */
private const val REQUEST_WRITE_STORAGE_COLLAGE = 112

private const val TAKE_PICTURE_POPART = 61
private const val TAKE_PICTURE_DUOTONE = 62
private const val TAKE_PICTURE_POSTER = 63
private const val TAKE_PICTURE_MAGIC = 64
private const val TAKE_PICTURE_EXPOSURE = 60
private const val TAKE_PICTURE_EDIT = 67

private const val SELECT_IMAGE_POPART = 102
private const val SELECT_IMAGE_INTERCEPT = 120
private const val SELECT_IMAGE_POSTER = 122
private const val SELECT_IMAGE_MAGIC = 123
private const val SELECT_IMAGE_DUOTONE = 121
private const val SELECT_IMAGE_EXPOSURE = 118
private const val SELECT_IMAGE_NATIVE_GALLERY_EDIT = 126

private const val REQUEST_WRITE_STORAGE_SCRAPBOOK = 115

private const val REQUEST_WRITE_STORAGE_SCRAPBOOK_BLUR = 116

private const val SELECT_VIDEO = 201
private const val VIDEO_CAPTURE = 202
