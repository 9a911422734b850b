/*
 * Loads the drawable resource given by the loadResource binding attribute into the ImageView with
 * Picasso.
 */
package com.elvalia.imagefitlib.util.binding

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.elvalia.imagefitlib.R
import com.squareup.picasso.Picasso

@BindingAdapter("loadResource")
fun loadResource(imageView: ImageView, imageDrawableRes: Int) {
    // A height of 0 lets Picasso keep the aspect ratio at a width of 100 px.
    Picasso.get()
        .load(imageDrawableRes)
        .resize(100, 0)
        .placeholder(R.color.placeholder_gray)
        .into(imageView)
}
