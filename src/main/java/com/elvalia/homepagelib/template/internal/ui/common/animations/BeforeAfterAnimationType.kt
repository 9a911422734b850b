/*
 * Lists the before/after animation styles, each paired with a string typeName.
 */
package com.elvalia.homepagelib.template.internal.ui.common.animations

enum class BeforeAfterAnimationType(val typeName: String) {

    SLIDE_HALF_AND_CONTINUE("slide_half_and_continue"),
    FADE_IN_FADE_OUT("fade_in_fade_out")
}
