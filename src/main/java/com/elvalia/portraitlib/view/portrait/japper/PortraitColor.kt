package com.elvalia.portraitlib.view.portrait.japper

/**
 * A colour pair of the portrait effect: the gradient drawn on the portrait and the one behind it.
 */
data class PortraitColor(val portraitGradient: PortraitGradient, val backgroundGradient: PortraitGradient)
