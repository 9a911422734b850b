/*
 * Adapter for the horizontal style list. Position 0 is always the none item, and positions from 1
 * on map to magicItemViewStates[position - 1]. The view model pushes whole lists through submit,
 * which redraws every row. Selection lives in those states, not in the adapter, so a tap only
 * reports the item, and the highlight changes when the next list arrives.
 */
package com.elvalia.magiclib.ui.magic

import android.graphics.BitmapFactory
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.android_core.extensions.inflateAdapterItem
import com.elvalia.magiclib.R
import com.elvalia.magiclib.databinding.ItemMagicBinding
import com.elvalia.magiclib.databinding.ItemNoneBinding
import com.elvalia.magiclib.magiclibdata.MagicItem

/**
 * The none item, then the styles; a tap hands the item's style (null for none) to [onItemClicked].
 */
class MagicAdapter(
    private val onItemClicked: (MagicItem?) -> Unit
) : RecyclerView.Adapter<MagicAdapter.BindingViewHolder>() {

    private var magicItemViewStates: List<MagicItemViewState> = emptyList()

    fun submit(magicItemViewStates: List<MagicItemViewState>) {
        this.magicItemViewStates = magicItemViewStates
        notifyDataSetChanged()
    }

    /**
     * One more than the states, for the none row. With an empty list the none row is still shown.
     */
    override fun getItemCount(): Int = magicItemViewStates.size + 1

    override fun getItemViewType(position: Int): Int = if (position == 0) TYPE_NONE else TYPE_MAGIC

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(
            if (viewType == TYPE_NONE) parent.inflateAdapterItem<ItemNoneBinding>(R.layout.item_none)
            else parent.inflateAdapterItem<ItemMagicBinding>(R.layout.item_magic)
        )

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        when (val binding = holder.binding) {
            is ItemNoneBinding -> {
                // None reads as selected exactly when no style is, for example before any tap or
                // after choosing none.
                binding.itemViewState = NoneItemViewState(magicItemViewStates.none { it.isSelected })
                binding.root.setOnClickListener { onItemClicked(null) }
            }
            is ItemMagicBinding -> {
                val viewState = magicItemViewStates[position - 1]
                binding.itemViewState = viewState
                // The icon is decoded from the assets on every bind, on the main thread. open
                // throws IOException for a path that isn't in the assets.
                binding.effectImage.setImageBitmap(
                    binding.root.context.assets.open(viewState.magicItem.iconPath).use { BitmapFactory.decodeStream(it) }
                )
                binding.root.setOnClickListener { onItemClicked(viewState.magicItem) }
            }
        }
        // Applies the new state at once, so a recycled row doesn't briefly show the previous item.
        holder.binding.executePendingBindings()
    }

    /**
     * Holds either item binding. onBindViewHolder tells them apart by their binding type.
     */
    class BindingViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val TYPE_NONE = 0
        private const val TYPE_MAGIC = 1
    }
}
