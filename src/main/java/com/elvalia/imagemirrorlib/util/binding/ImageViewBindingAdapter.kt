/*
 * Binds a drawable resource to an ImageView and rounds the view's corners by clipping it to an
 * outline with an 8 dp radius.
 */
package com.elvalia.imagemirrorlib.util.binding

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter

/**
 * Shows the drawable clipped to rounded corners.
 */
@BindingAdapter("loadRoundedImage")
fun loadRoundedImage(imageView: ImageView, @DrawableRes drawableRes: Int) {
    // Resource id 0 names no drawable, so the view is left as it is.
    if (drawableRes == 0) return
    imageView.setImageResource(drawableRes)
    // At density 3, for example, the radius is 24 px.
    val radius = 8f * imageView.resources.displayMetrics.density
    imageView.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) = outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
    imageView.clipToOutline = true
}
