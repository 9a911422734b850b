/*
 * Maps a rotation in degrees to an EXIF orientation code; any other angle yields 0.
 */
package com.elvalia.gallerylib.data.datasource.orientation

class OrientationMapper {
    fun mapCursorToExifOrientation(cursorOrientation: Int): Int = when (cursorOrientation) {
        90 -> 6
        180 -> 3
        270 -> 8
        0 -> 1
        else -> 0
    }

}
