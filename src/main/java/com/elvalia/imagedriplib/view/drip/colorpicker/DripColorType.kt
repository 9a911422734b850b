package com.elvalia.imagedriplib.view.drip.colorpicker

/**
 * Where a colour stands in the picker: the first, the last or any one between.
 */
enum class DripColorType {
    START,
    CENTER,
    END
}
