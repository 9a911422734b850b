/*
 * provideFullPath appends each constant's extensionName, dot included, to the file name.
 */
package com.elvalia.android_core.bitmapsaver

enum class ImageFileExtension(val extensionName: String) {
  PNG(".png"),
  JPG(".jpg")
}
