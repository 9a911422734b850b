package com.elvalia.imagedriplib.util.binding

import androidx.databinding.BindingAdapter
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * Rounds the two corners on the start side of a list's first item (left to right: the left ones).
 */
@BindingAdapter("shapeStartCornersRadius", "shapeStartCornersIsLTR")
fun shapeStartCornersType(imageView: ShapeableImageView, radius: Float, isLTR: Boolean) {
    imageView.roundSide(radius, left = isLTR)
}

/**
 * Rounds the two corners on the end side of a list's last item.
 */
@BindingAdapter("shapeEndCornersRadius", "shapeEndCornersIsLTR")
fun shapeEndCornersType(imageView: ShapeableImageView, radius: Float, isLTR: Boolean) {
    imageView.roundSide(radius, left = !isLTR)
}

private fun ShapeableImageView.roundSide(radius: Float, left: Boolean) {
    val builder = ShapeAppearanceModel.builder()
    if (left) {
        builder.setTopLeftCornerSize(radius).setBottomLeftCornerSize(radius)
    } else {
        builder.setTopRightCornerSize(radius).setBottomRightCornerSize(radius)
    }
    shapeAppearanceModel = builder.build()
}
