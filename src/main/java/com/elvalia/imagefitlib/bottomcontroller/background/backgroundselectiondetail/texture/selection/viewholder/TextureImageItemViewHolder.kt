/*
 * Shows one texture choice as a grid item. create inflates the layout, and init sizes the item and
 * builds the selection marker once from the shared TextureItemViewConfiguration. Each bind loads
 * the icon with Picasso, from app assets or a remote path depending on the origin, and stores the
 * view state in the binding. A click reports the holder's current adapter position with that
 * stored state, so bind must run before the item can be clicked.
 */
package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.viewholder

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.elvalia.android_core.extensions.inflateAdapterItem
import com.elvalia.imagefitlib.R
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.model.Origin
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.ImageTextureItemViewState
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.TextureItemViewConfiguration
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.TextureItemViewState
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.TextureSelectionMode
import com.elvalia.imagefitlib.databinding.ItemTextureImageBinding
import com.elvalia.imageloaderlib.PicassoProvider

/**
 * View holder which binds texture image item to view.
 */
class TextureImageItemViewHolder(
    private val binding: ItemTextureImageBinding,
    private val textureItemViewConfiguration: TextureItemViewConfiguration,
    private val itemClickedListener: ((Int, TextureItemViewState) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The work in this block runs once per holder, not once per bind, because the configuration
     * stays fixed for the holder's whole life.
     */
    init {
        binding.root.setOnClickListener {
            // The position is read when the click happens, so it follows moves in the adapter. The
            // state comes from the last bind, and the non-null assertion throws if the item is
            // clicked before any bind.
            itemClickedListener?.invoke(
                bindingAdapterPosition,
                binding.viewState!!
            )
        }

        resizeItem()
        createSelectionModeView()
    }

    fun bind(viewState: ImageTextureItemViewState) {
        when (viewState.origin) {
            Origin.ASSET -> PicassoProvider
                .get()
                .load("file:///android_asset/${viewState.textureDataModel.texture.iconPath}")
                .into(binding.imageViewPreview)
            Origin.REMOTE -> PicassoProvider
                .get()
                .load(viewState.textureDataModel.texture.iconPath)
                .into(binding.imageViewPreview)
        }

        binding.viewState = viewState
        // Applies the new state to the layout at once rather than on the next frame, so a recycled
        // holder does not briefly show the previous item's state.
        binding.executePendingBindings()
    }

    /**
     * Sizes the item by putting a single child of itemWidth by itemHeight into containerItem.
     * Clearing first keeps a repeat call from stacking children.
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
        when (textureSelectionMode) {
            is TextureSelectionMode.Border -> {
                val newView = View(binding.root.context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }

                newView.apply {
                    val itemGradientDrawable =
                        GradientDrawable().apply {
                            // Stroke width and color come from the Border mode, which is smart
                            // cast in this branch. Here resources belongs to the new view, and
                            // getDimension turns the itemRadius dimension resource into pixels.
                            setStroke(textureSelectionMode.stroke, textureSelectionMode.borderColor)
                            shape = GradientDrawable.RECTANGLE
                            cornerRadius =
                                resources.getDimension(textureItemViewConfiguration.itemRadius)
                        }
                    background = itemGradientDrawable
                }

                // The marker fills containerSelectedMode and replaces whatever was there before.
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
        ): TextureImageItemViewHolder {
            val textureBinding =
                parent.inflateAdapterItem<ItemTextureImageBinding>(R.layout.item_texture_image)
            return TextureImageItemViewHolder(
                textureBinding,
                textureItemViewConfiguration,
                itemClickedListener
            )
        }
    }
}
