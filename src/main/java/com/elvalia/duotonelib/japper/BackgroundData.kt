/*
 * Describes a background by its type, colour strings, optional angle and radius flag.
 */
package com.elvalia.duotonelib.japper

data class BackgroundData(
    val type: BackgroundType,
    val colors: List<String?>,
    val angle: Int?,
    val isRadiusEqualMinEdge: Boolean?
)
