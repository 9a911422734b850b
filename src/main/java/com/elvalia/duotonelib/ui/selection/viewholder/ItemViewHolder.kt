package com.elvalia.duotonelib.ui.selection.viewholder

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.elvalia.android_core.extensions.inflateAdapterItem
import com.elvalia.duotonelib.R
import com.elvalia.duotonelib.databinding.ItemFilterDuoBinding
import com.elvalia.duotonelib.model.Origin
import com.elvalia.duotonelib.ui.selection.ItemViewState
import com.elvalia.imageloaderlib.PicassoProvider

/**
 * Item view holder for duotone filter selection item
 *
 * @param itemClickedListener Item click listener for duotone filter selection item
 */
class ItemViewHolder(
    private val binding: ItemFilterDuoBinding,
    private val itemClickedListener: ((itemPosition: Int, itemViewState: ItemViewState) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener {
            // bindingAdapterPosition is read at click time, so it follows later moves, but it can
            // be RecyclerView.NO_POSITION (-1) while updates are pending. viewState is only set in
            // bind(), so a click before the first bind throws.
            itemClickedListener?.invoke(bindingAdapterPosition, binding.viewState!!)
        }
    }

    /**
     * Bind item view state to view
     *
     * @param viewState View state for duotone filter selection item
     */
    fun bind(viewState: ItemViewState) {

        when (viewState.origin) {
            Origin.ASSET -> PicassoProvider
                .get()
                .load("file:///android_asset/${viewState.itemDataModel.iconUrl}")
                .into(binding.imageViewPreview)

            Origin.REMOTE -> PicassoProvider
                .get()
                .load(viewState.itemDataModel.iconUrl)
                .into(binding.imageViewPreview)

            else -> {
            }
        }

        // The click listener reads this value. executePendingBindings applies it now rather than
        // on the next frame, so a recycled row doesn't briefly show the old item.
        binding.viewState = viewState
        binding.executePendingBindings()
    }

    companion object {

        /**
         * Generate view holder for duotone filter selection item
         *
         * @param parent View group
         * @param itemClickedListener Item click listener for duotone filter selection item
         *
         * @return View holder
         */
        fun create(
            parent: ViewGroup,
            itemClickedListener: ((itemPosition: Int, itemViewState: ItemViewState) -> Unit)?
        ): ItemViewHolder {

            // The cast holds only while R.layout.item_filter_duo is a data-binding layout
            // producing ItemFilterDuoBinding.
            val binding = parent.inflateAdapterItem(R.layout.item_filter_duo) as ItemFilterDuoBinding

            return ItemViewHolder(
                binding,
                itemClickedListener
            )
        }
    }
}
