/*
 * Lists file kinds, each holding its extension with the leading dot, e.g. ".png".
 */
package net.elvalia.stickerkeyboardlib.util.file

enum class FileType(val extensionName: String) {
    PNG(".png"),
    GIF(".gif"),
    MP4(".mp4"),
    JPG(".jpg"),
    JPEG(".jpeg"),
    WEBP(".webp")
}
