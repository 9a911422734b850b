/*
 * Holds the light and dark duotone colours as strings, which BaseItem parses with
 * Color.parseColor.
 */
package com.elvalia.duotonelib.japper

data class DuoColorData(
    val lightColor: String,
    val darkColor: String
)
