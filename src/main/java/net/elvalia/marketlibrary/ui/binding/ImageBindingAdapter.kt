/*
 * Data-binding adapters that load an image URL into an AppCompatImageView through the shared
 * Picasso instance from PicassoProvider. The placeholder variant shows a light gray color while
 * the image loads.
 */
package net.elvalia.marketlibrary.ui.binding

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import com.elvalia.imageloaderlib.PicassoProvider
import net.elvalia.marketlibrary.R

@BindingAdapter(value = ["imageUrl"])
fun loadImageUrl(imageView: AppCompatImageView, imageUrl: String?) {
    // A null or empty URL starts no request and leaves the view's current content as it is.
    if (!imageUrl.isNullOrEmpty()) {
        PicassoProvider
            .get()
            .load(imageUrl)
            .into(imageView)
    }
}

@BindingAdapter("imageUrlWithPlaceHolder")
fun loadImageUrlWithPlaceHolder(imageView: AppCompatImageView, imageUrl: String?) {
    if (!imageUrl.isNullOrEmpty()) {
        PicassoProvider
            .get()
            .load(imageUrl)
            .placeholder(R.color.marketlib_placeholder_light_gray)
            .into(imageView)
    }
}
