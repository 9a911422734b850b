package net.elvalia.stickerkeyboardlib.util.binding

/**
 * The size a sticker preview is shown at in the keyboard.
 */
enum class ImagePreviewSize {
    ORIGINAL
}
