package com.elvalia.texteditorlib.sticker

/**
 * Two states, normal and snap, represented as enum constants.
 */
enum class Mode {
    NORMAL, SNAP
}
