/*
 * Binding adapters that let layout XML tint an ImageView, set its drawable resource or load its
 * image from a Uri.
 */
package com.elvalia.imagefilterlib.util.binding

import android.content.res.ColorStateList
import android.net.Uri
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter
import com.elvalia.imagefilterlib.R
import com.squareup.picasso.Picasso

@BindingAdapter("tintColor")
fun tintColor(imageView: ImageView, color: Int) {
    // valueOf gives one color for all states, so the tint stays the same on press or focus.
    val colorStateList = ColorStateList.valueOf(color)
    ImageViewCompat.setImageTintList(imageView, colorStateList)
}

/**
 * It provides to load vector drawables to imageviews.
 */
@BindingAdapter("vectorImage")
fun vectorImage(imageView: ImageView, drawableRes: Int) {
    imageView.setImageResource(drawableRes)
}

@BindingAdapter("bitmapUri")
fun bitmapUri(imageView: ImageView, bitmapUri: Uri) {
    if (Uri.EMPTY != bitmapUri) {
            Picasso
                .get()
                .load(bitmapUri)
                .placeholder(R.drawable.placeholder_gray)
                .into(imageView)
    } else {
        // For Uri.EMPTY, any pending Picasso load is cancelled so it cannot fill the view later,
        // then resource 0 clears the image.
        Picasso.get().cancelRequest(imageView)
        imageView.setImageResource(0)
    }
}
