package com.elvalia.maskeditlib.ui.view.data

/** What a stroke of the mask editor's brush does to the mask. */
enum class BrushType {
    PAINT,
    CLEAR
}
