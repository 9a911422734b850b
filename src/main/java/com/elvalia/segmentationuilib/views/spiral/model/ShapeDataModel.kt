package com.elvalia.segmentationuilib.views.spiral.model

import com.elvalia.segmentationuilib.views.main.model.Origin
import com.elvalia.segmentationuilib.views.spiral.japper.Shape

/**
 * A spiral of the catalogue with where it comes from.
 */
class ShapeDataModel(val shape: Shape, val origin: Origin) {

    companion object {
        fun empty() = ShapeDataModel(Shape.empty(), Origin.NONE)
    }
}
