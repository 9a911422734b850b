package com.elvalia.duotonelib.japper

/**
 * How the background's colours are spread: along the angle, or in circles from the centre.
 */
enum class BackgroundType {
    LINEAR,
    RADIAL
}
