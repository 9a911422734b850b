/*
 * Immutable value holding the size, bitmap size and stroke styling for action buttons.
 */
package com.elvalia.texteditorlib.sticker

data class ActionButtonConfig(
    val buttonSize: Float,
    val bitmapSize: Float,
    val controlStrokeColor: Int,
    val controlStrokeWidth: Float
)
