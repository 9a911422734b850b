/*
 * Shows the grid item that stands for choosing no texture, built the same way as the image item
 * holder. create inflates item_texture_none, and init sizes the item and builds the selection
 * marker once from the TextureItemViewConfiguration. bind loads the fixed ic_none drawable and
 * stores the state. A click passes the current adapter position and the last bound state to the
 * listener, so a click before bind fails on the non-null assertion.
 */
package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.viewholder

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.elvalia.android_core.extensions.inflateAdapterItem
import com.elvalia.imagefitlib.R
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.NoneTextureItemViewState
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.TextureItemViewConfiguration
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.TextureItemViewState
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.TextureSelectionMode
import com.elvalia.imagefitlib.databinding.ItemTextureNoneBinding
import com.elvalia.imageloaderlib.PicassoProvider

/**
 * View holder which binds texture 'none' option item to view.
 */
class TextureNoneItemViewHolder(
    private val binding: ItemTextureNoneBinding,
    private val textureItemViewConfiguration: TextureItemViewConfiguration,
    private val itemClickedListener: ((Int, TextureItemViewState) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The listener is optional, and when it is null a click does nothing.
        binding.root.setOnClickListener {
            itemClickedListener?.invoke(
                bindingAdapterPosition,
                binding.viewState!!
            )
        }

        resizeItem()
        createSelectionModeView()
    }

    fun bind(viewState: NoneTextureItemViewState) {
        // The icon never depends on viewState, so Picasso loads the same drawable resource on
        // every bind.
        PicassoProvider
            .get()
            .load(R.drawable.ic_none)
            .into(binding.imageViewPreview)

        binding.viewState = viewState
        // Pushes the state into the layout immediately so a recycled view never shows stale state
        // for a frame.
        binding.executePendingBindings()
    }

    /**
     * Gives containerItem one child sized itemWidth by itemHeight from the configuration. The
     * container is cleared first so only that child remains.
     */
    private fun resizeItem() = with(binding) {
        containerItem.removeAllViews()
        containerItem.addView(
            View(root.context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    textureItemViewConfiguration.itemWidth,
                    textureItemViewConfiguration.itemHeight
                )
            })
    }

    /**
     *  Creates the view which marks the selected item according to the configured selection mode;
     *  it creates a new view every time.
     */
    private fun createSelectionModeView() = with(textureItemViewConfiguration) {
        // Border draws a rectangle outline whose stroke and color come from the mode and whose
        // corners use the itemRadius dimension in pixels, read through the new view's resources.
        // None only clears any earlier marker.
        when (textureSelectionMode) {
            is TextureSelectionMode.Border -> {
                // MATCH_PARENT makes the outline cover the whole selection container.
                val newView = View(binding.root.context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }

                newView.apply {
                    val itemGradientDrawable =
                        GradientDrawable().apply {
                            setStroke(textureSelectionMode.stroke, textureSelectionMode.borderColor)
                            shape = GradientDrawable.RECTANGLE
                            cornerRadius =
                                resources.getDimension(textureItemViewConfiguration.itemRadius)
                        }
                    background = itemGradientDrawable
                }

                binding.containerSelectedMode.removeAllViews()
                binding.containerSelectedMode.addView(newView)
            }
            TextureSelectionMode.None -> {
                binding.containerSelectedMode.removeAllViews()
            }
        }
    }

    companion object {
        /**
         * It's a method which creates view holder for texture background items.
         *
         * @return created view holder.
         */
        fun create(
            parent: ViewGroup,
            textureItemViewConfiguration: TextureItemViewConfiguration,
            itemClickedListener: ((Int, TextureItemViewState) -> Unit)?
        ): TextureNoneItemViewHolder {
            // The layout is inflated against parent, then wrapped in the holder together with the
            // shared configuration and listener.
            val textureBinding =
                parent.inflateAdapterItem<ItemTextureNoneBinding>(R.layout.item_texture_none)
            return TextureNoneItemViewHolder(
                textureBinding,
                textureItemViewConfiguration,
                itemClickedListener
            )
        }
    }
}
