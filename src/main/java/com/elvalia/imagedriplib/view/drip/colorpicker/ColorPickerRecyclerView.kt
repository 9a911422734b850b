/*
 * Keeps the picker's whole state in two fields, the selectable flag and the chosen colour id, and
 * rebuilds every item state from the fixed DripColors list whenever either changes. User clicks
 * reach select through the holders only while items are selectable, but the tool can still set a
 * colour by calling select directly. select rings the colour, scrolls to it and notifies the
 * listener, while resetSelection clears the ring without notifying.
 */
package com.elvalia.imagedriplib.view.drip.colorpicker

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.android_core.extensions.inflateCustomView
import com.elvalia.imagedriplib.R
import com.elvalia.imagedriplib.databinding.LayoutColorSelectionBinding
import com.elvalia.imagedriplib.view.drip.colorpicker.viewholder.ColorCenterItemViewHolder
import com.elvalia.imagedriplib.view.drip.colorpicker.viewholder.ColorEndItemViewHolder
import com.elvalia.imagedriplib.view.drip.colorpicker.viewholder.ColorStartItemViewHolder

/**
 * The drip colours of [DripColors] in a row with a done button. A colour is reported both when the
 * user picks it (true) and when the tool sets it (false).
 */
class ColorPickerRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutColorSelectionBinding = inflateCustomView(R.layout.layout_color_selection)
    private val adapter = ColorAdapter()
    private var onColorChanged: ((DripColor, Boolean) -> Unit)? = null
    private var selectable = false
    private var selectedColorId: String? = null

    init {
        binding.recyclerViewColorSelection.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewColorSelection.adapter = adapter
        // Set before any holder exists, because holders take the callback when they are created.
        adapter.onItemClicked = { select(it.dripColor, isColorSelected = true) }
        // Builds the first items with nothing ringed and every swatch faded, since selectable
        // starts false.
        refresh()
    }

    fun setOnColorChanged(listener: (color: DripColor, isColorSelected: Boolean) -> Unit) {
        onColorChanged = listener
    }

    fun setOnDoneClicked(listener: () -> Unit) {
        binding.imgDone.setOnClickListener { listener() }
    }

    /**
     * Rebuilds all items so every swatch's alpha and click rule follow the new flag; the chosen
     * colour stays ringed.
     */
    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
        refresh()
    }

    /**
     * The ring matches by colorId, but the scroll target comes from indexOf, which needs an equal
     * DripColor and not just the same id.
     */
    fun select(dripColor: DripColor, isColorSelected: Boolean) {
        selectedColorId = dripColor.colorId
        refresh()
        binding.recyclerViewColorSelection.scrollToPosition(DripColors.dripColors.indexOf(dripColor))
        // Fires on every call, including a repeated pick of the colour already chosen.
        onColorChanged?.invoke(dripColor, isColorSelected)
    }

    fun resetSelection() {
        selectedColorId = null
        refresh()
    }

    /**
     * Recreates every item state and rebinds all rows, with no diffing.
     */
    private fun refresh() {
        adapter.items = DripColors.dripColors.map {
            ColorPickerItemViewState(it, selectable, it.colorId == selectedColorId)
        }
        adapter.notifyDataSetChanged()
    }

    private class ColorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<ColorPickerItemViewState> = emptyList()
        var onItemClicked: ((ColorPickerItemViewState) -> Unit)? = null

        override fun getItemCount() = items.size

        override fun getItemViewType(position: Int) = items[position].dripColor.dripColorType.ordinal

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
            DripColorType.START.ordinal -> ColorStartItemViewHolder.create(parent, onItemClicked)
            DripColorType.END.ordinal -> ColorEndItemViewHolder.create(parent, onItemClicked)
            else -> ColorCenterItemViewHolder.create(parent, onItemClicked)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is ColorStartItemViewHolder -> holder.bind(items[position])
                is ColorEndItemViewHolder -> holder.bind(items[position])
                is ColorCenterItemViewHolder -> holder.bind(items[position])
            }
        }
    }
}
