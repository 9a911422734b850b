package com.elvalia.texteditorlib.ui.util.binding

import androidx.databinding.BindingAdapter

import com.google.android.material.imageview.ShapeableImageView

/**
 * Rounds every corner of the image view by [radius] pixels.
 */
@BindingAdapter("roundedCorners")
fun roundedCorners(imageView: ShapeableImageView, radius: Float) {
    imageView.shapeAppearanceModel = imageView.shapeAppearanceModel.toBuilder().setAllCornerSizes(radius).build()
}
