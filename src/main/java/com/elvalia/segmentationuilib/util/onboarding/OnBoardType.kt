/*
 * Names the two onboarding hints, each with its own gesture and stored flag.
 */
package com.elvalia.segmentationuilib.util.onboarding

enum class OnBoardType {
    BACKGROUND,
    MOTION
}
