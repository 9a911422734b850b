package com.elvalia.android_core.bindings

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter

/**
 * One tint for every view state.
 */
@BindingAdapter("loadTint")
fun loadTint(imageView: ImageView, @ColorInt color: Int) {
    ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color))
}

/**
 * Shows a vector (or any) drawable resource; 0 clears the image.
 */
@BindingAdapter("loadVector")
fun loadVector(imageView: ImageView, @DrawableRes drawableRes: Int) {
    imageView.setImageResource(drawableRes)
}
