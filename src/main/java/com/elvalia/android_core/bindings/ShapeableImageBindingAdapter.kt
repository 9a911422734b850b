/*
 * Binds a cornerRadius layout attribute to a ShapeableImageView's shape.
 */
package com.elvalia.android_core.bindings

import androidx.databinding.BindingAdapter
import com.google.android.material.imageview.ShapeableImageView

/**
 * Rounds all four corners by [radius] pixels.
 */
@BindingAdapter("cornerRadius")
fun cornerRadius(imageView: ShapeableImageView, radius: Float) {
    // Building on the current model keeps its corner treatments; only the sizes change.
    imageView.shapeAppearanceModel = imageView.shapeAppearanceModel.withCornerSize(radius)
}
