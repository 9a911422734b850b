/*
 * Lists the three bottom-controller sections that ImageFitViewState can mark as selected.
 */
package com.elvalia.imagefitlib.bottomcontroller.main

enum class ImageFitSelectedType {
    RATIO, BACKGROUND, BORDER
}
