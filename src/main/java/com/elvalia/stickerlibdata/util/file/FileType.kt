/*
 * Lists media formats, each paired with its dot-prefixed extension.
 */
package com.elvalia.stickerlibdata.util.file

enum class FileType(val extensionName: String) {
    PNG(".png"),
    GIF(".gif"),
    MP4(".mp4"),
    JPG(".jpg"),
    JPEG(".jpeg"),
    WEBP(".webp")
}
