/*
 * Turns a list of color strings into an IntArray of packed color ints in the same order;
 * Color.parseColor throws on any entry it cannot parse.
 */
package com.elvalia.imagedriplib.view.drip.colorpicker

import android.graphics.Color

object HexColorHelper {

    fun getColorList(hexColorList: List<String>): IntArray {
        val colorIntList = IntArray(size = hexColorList.size)
        hexColorList.forEachIndexed { index, hex ->
            colorIntList[index] =
                Color.parseColor(hex)
        }

        return colorIntList
    }
}
