package com.elvalia.texteditorlib.sticker

/**
 * A movement is either an x/y translation or a rotation amount.
 */
sealed class Move {
    data class Translate(val moveX: Float, val moveY: Float) : Move()
    data class Rotate(val rotate: Float) : Move()
}
