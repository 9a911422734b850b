/*
 * Shows the colours from ColorFontDataProvider in a horizontal list with the selected one marked.
 * A tap marks that item and reports its data to onColorSelected. setSelected only rebuilds the
 * marks, so loading a style reports nothing.
 */
package com.elvalia.texteditorlib.ui.view.color.font

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.elvalia.texteditorlib.R
import com.elvalia.texteditorlib.databinding.ItemColorFontSelectionBinding
import com.elvalia.texteditorlib.databinding.ViewColorFontControllerBinding
import com.elvalia.texteditorlib.ui.data.model.color.TextStyleColorFontData
import com.elvalia.texteditorlib.ui.data.provider.ColorFontDataProvider
import com.elvalia.texteditorlib.ui.util.adapter.SelectionRecyclerViewAdapter

/**
 * The text colour list: colours, gradients and textures.
 */
class ColorFontControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewColorFontControllerBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.view_color_font_controller, this, true
    )

    /**
     * Nothing is put in front of these colours, so the list is exactly the provider's entries.
     */
    private val colors = ColorFontDataProvider.getColorFontData(context)

    private val adapter = SelectionRecyclerViewAdapter<ColorFontItemViewState, ItemColorFontSelectionBinding>(R.layout.item_color_font_selection) { itemBinding, viewState ->
        itemBinding.viewState = viewState
    }

    var onColorSelected: ((TextStyleColorFontData) -> Unit)? = null

    init {
        binding.recyclerViewColorFontSelection.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewColorFontSelection.adapter = adapter
        // Marks the tapped item first, then reports it.
        adapter.itemSelectedListener = { viewState, _ ->
            setSelected(viewState.textStyleColorFontData)
            onColorSelected?.invoke(viewState.textStyleColorFontData)
        }
        // Null matches no colour, so the list starts with nothing marked.
        setSelected(null)
    }

    fun setSelected(selected: TextStyleColorFontData?) {
        // Items are matched with equals on the whole object, not on shader data alone as the other
        // colour lists do.
        adapter.setItems(colors.map { ColorFontItemViewState(it, it == selected) })
    }
}
