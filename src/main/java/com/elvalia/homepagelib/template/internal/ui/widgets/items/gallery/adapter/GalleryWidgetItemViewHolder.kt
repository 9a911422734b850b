/*
 * Inflates and binds one gallery cell, loading either an image from a uri or a placeholder
 * drawable with Coil, and showing an action icon only for the native gallery entry. The click
 * listener is attached once per holder and reports whichever item was bound last.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.gallery.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.size.Dimension
import com.elvalia.android_core.extensions.visible
import com.elvalia.homepagelib.databinding.WidgetHomePageTemplateGalleryItemBinding
import com.elvalia.homepagelib.template.internal.ui.widgets.items.gallery.GalleryState
import com.elvalia.android_core.extensions.gone

internal class GalleryWidgetItemViewHolder(
    val binding: WidgetHomePageTemplateGalleryItemBinding,
    private var itemClickListener: ((GalleryState.Item) -> Unit)?
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first bind, so a click before then does nothing.
     */
    private var item: GalleryState.Item? = null

    init {
        binding.root.setOnClickListener {
            item?.let { item ->
                itemClickListener?.invoke(item)
            }
        }
    }

    fun bind(item: GalleryState.Item) {

        this.item = item

        when (item) {
            is GalleryState.Item.Media -> {

                // Holders are recycled across both item kinds, so the icon visibility is set in
                // each branch.
                binding.imageViewGalleryAction.gone()

                // An empty uri means there is no media yet, so the placeholder is shown instead.
                if (item.uri == Uri.EMPTY) {
                    binding.imageViewGalleryItem.load(item.placeHolderDrawable)
                } else {
                    binding.imageViewGalleryItem.load(item.uri) {
                        // Decodes at 300 by 300 pixels rather than at full size.
                        size(Dimension(300), Dimension(300))
                    }
                }
            }
            is GalleryState.Item.NativeGallery -> {

                binding.imageViewGalleryAction.visible()
                binding.imageViewGalleryItem.load(item.placeHolderDrawable)
            }
        }
    }

    companion object {
        fun create(
            container: ViewGroup,
            itemClickListener: ((GalleryState.Item) -> Unit)?
        ): GalleryWidgetItemViewHolder {

            // false because RecyclerView attaches the view itself.
            val binding = WidgetHomePageTemplateGalleryItemBinding.inflate(
                LayoutInflater.from(container.context),
                container,
                false
            )

            return GalleryWidgetItemViewHolder(
                binding,
                itemClickListener
            )
        }
    }
}
