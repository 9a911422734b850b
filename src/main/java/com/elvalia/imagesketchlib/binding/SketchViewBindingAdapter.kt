package com.elvalia.imagesketchlib.binding

import androidx.databinding.BindingAdapter

import com.elvalia.imagesketchlib.R
import com.elvalia.imagesketchlib.sketchview.SketchView

/**
 * In edit mode the drawing moves up, out of the way of the taller edit panel.
 */
@BindingAdapter("translateSketchView")
fun translateSketchView(sketchView: SketchView, isEditModeActive: Boolean) {
    val translation = sketchView.resources.getDimension(R.dimen.sketch_edit_mode_translation)
    sketchView.animate().translationY(if (isEditModeActive) -translation else 0f)
}
