/*
 * Pairs each file suffix, dot included, with its MIME type string.
 */
package com.elvalia.android_core.bitmapsaver.common

enum class FileExtension(val suffix: String, val mimeType: String) {

  JPEG(".jpg", "image/jpeg"),
  PNG(".png", "image/png")
}
