/*
 * Enumerates seven action button identifiers: four corners, a right position and two snap actions.
 */
package com.elvalia.texteditorlib.sticker

enum class ActionButton {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
    RIGHT,
    SNAP_CANCEL,
    SNAP_TO_NORMAL
}
