package com.elvalia.imagedriplib.view.background.japper

/** The place of a background in its category's row: the first and last get rounded outer corners. */
enum class BackgroundItemType {
    START,
    CENTER,
    END
}
