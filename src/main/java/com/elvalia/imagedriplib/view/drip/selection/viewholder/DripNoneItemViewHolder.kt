/*
 * Shows the "no drip" choice of the selection list, using the fixed ic_none drawable. Unlike the
 * image holders, it takes a DripItemViewConfiguration. During construction it uses that
 * configuration once to size the item and build the selection overlay, while bind only loads the
 * icon and stores the state. A tap hands the adapter position and the stored state to the optional
 * listener, which needs bind to have run first.
 */
package com.elvalia.imagedriplib.view.drip.selection.viewholder

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.elvalia.android_core.extensions.inflateAdapterItem
import com.elvalia.imagedriplib.R
import com.elvalia.imagedriplib.databinding.ItemDripNoneBinding
import com.elvalia.imagedriplib.view.drip.selection.DripItemViewConfiguration
import com.elvalia.imagedriplib.view.drip.selection.DripItemViewState
import com.elvalia.imagedriplib.view.drip.selection.DripSelectionMode
import com.elvalia.imagedriplib.view.drip.selection.NoneDripItemViewState
import com.elvalia.imageloaderlib.PicassoProvider

class DripNoneItemViewHolder(
    private val binding: ItemDripNoneBinding,
    private val dripItemViewConfiguration: DripItemViewConfiguration,
    private val itemClickedListener: ((index: Int, dripItemViewState: DripItemViewState) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup,
            dripItemViewConfiguration: DripItemViewConfiguration,
            itemClickedListener: ((index: Int, dripItemViewState: DripItemViewState) -> Unit)?
        ): DripNoneItemViewHolder {

            val binding = parent.inflateAdapterItem<ItemDripNoneBinding>(
                layoutRes = R.layout.item_drip_none
            )

            return DripNoneItemViewHolder(binding, dripItemViewConfiguration, itemClickedListener)
        }
    }

    init {
        binding.root.setOnClickListener {

            itemClickedListener?.invoke(
                bindingAdapterPosition,
                binding.viewState!!
            )

        }

        // Both run once per holder, since the configuration is fixed for its lifetime. bind does
        // not repeat them, so the size and overlay stay as built.
        resizeItem()
        createSelectionModeView()
    }

    fun bind(noneDripItemViewState: NoneDripItemViewState) {
        // Loads a bundled drawable by resource id, so unlike the image holders this icon does not
        // depend on an origin.
        PicassoProvider.get().load(R.drawable.ic_none).into(binding.imageViewPreview)
        binding.viewState = noneDripItemViewState
        binding.executePendingBindings()
    }

    private fun resizeItem() {
        // Clearing first keeps containerItem to a single spacer child, sized itemWidth by
        // itemHeight in pixels, as LayoutParams take them.
        binding.containerItem.removeAllViews()

        val view = View(binding.root.context)
        view.layoutParams =
            FrameLayout.LayoutParams(dripItemViewConfiguration.itemWidth, dripItemViewConfiguration.itemHeight)
        binding.containerItem.addView(view)
    }

    private fun createSelectionModeView() {

        // A Border mode adds an outlined overlay. A None mode leaves containerSelectedMode empty,
        // so no selection frame is drawn.
        when (val dripSelectionMode = dripItemViewConfiguration.dripSelectionMode) {
            is DripSelectionMode.Border -> {
                val view = View(binding.root.context)
                view.layoutParams =
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                val borderDrawable = GradientDrawable()
                // setStroke takes the width in pixels, so stroke is a pixel count. No fill colour
                // is set, so only the outline is drawn over the item.
                borderDrawable.setStroke(dripSelectionMode.stroke, dripSelectionMode.borderColor)
                borderDrawable.shape = GradientDrawable.RECTANGLE
                // itemRadius is a dimension resource id, and getDimension converts it to pixels
                // for the corner radius.
                borderDrawable.cornerRadius = view.context.resources.getDimension(dripItemViewConfiguration.itemRadius)

                view.background = borderDrawable

                // Clearing before adding keeps at most one overlay view in the container.
                binding.containerSelectedMode.removeAllViews()
                binding.containerSelectedMode.addView(view)
            }
            is DripSelectionMode.None -> {
                binding.containerSelectedMode.removeAllViews()
            }
        }
    }
}
