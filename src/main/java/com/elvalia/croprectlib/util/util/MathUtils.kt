/*
 * Returns the smallest of one or more floats; calling it with no arguments throws.
 */
package com.elvalia.croprectlib.util.util

fun min(vararg numbers: Float): Float {
    var min = numbers[0]
    for (number in numbers) {
        min = Math.min(min, number)
    }
    return min
}
