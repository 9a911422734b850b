package com.elvalia.duotonelib.util

import android.graphics.Color

/**
 * Helper for color from hex value
 */
object HexColorHelper {

    /**
     * Generate color integer from hex string
     * @param hexColorList Hex color list
     */
    fun getColorList(hexColorList: List<String>): IntArray {
        // The output has the same size and order as the input, and an empty list gives an empty
        // array. Color.parseColor throws on a malformed string, which aborts the whole list.
        val colorList = IntArray(hexColorList.size)
        hexColorList.forEachIndexed { index, value ->
            colorList[index] = Color.parseColor(value)
        }
        return colorList
    }
}
