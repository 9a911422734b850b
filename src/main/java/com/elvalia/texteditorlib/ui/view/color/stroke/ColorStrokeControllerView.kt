/*
 * Shows the stroke colours with a none entry in front, marks the one whose shader matches the
 * selection, and reports taps to onColorSelected. setSelected only rebuilds the marks and reports
 * nothing, so it serves to load a style.
 */
package com.elvalia.texteditorlib.ui.view.color.stroke

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.elvalia.texteditorlib.R
import com.elvalia.texteditorlib.databinding.ItemColorStrokeSelectionBinding
import com.elvalia.texteditorlib.databinding.ViewColorStrokeControllerBinding
import com.elvalia.texteditorlib.ui.data.model.color.TextStyleColorStrokeData
import com.elvalia.texteditorlib.ui.data.provider.ColorStrokeDataProvider
import com.elvalia.texteditorlib.ui.util.adapter.SelectionRecyclerViewAdapter

/**
 * The stroke colour list, "none" first.
 */
class ColorStrokeControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewColorStrokeControllerBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.view_color_stroke_controller, this, true
    )

    /**
     * The null-shader entry sits at index 0, and the constructor selects it, so a new view starts
     * with no stroke marked.
     */
    private val colors = listOf(TextStyleColorStrokeData(null)) + ColorStrokeDataProvider.getColorStrokeData(context)

    private val adapter = SelectionRecyclerViewAdapter<ColorStrokeItemViewState, ItemColorStrokeSelectionBinding>(R.layout.item_color_stroke_selection) { itemBinding, viewState ->
        itemBinding.viewState = viewState
    }

    var onColorSelected: ((TextStyleColorStrokeData) -> Unit)? = null

    init {
        binding.recyclerViewColorStrokeSelection.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewColorStrokeSelection.adapter = adapter
        // Marks the tapped item first, then reports it.
        adapter.itemSelectedListener = { viewState, _ ->
            setSelected(viewState.textStyleColorStrokeData)
            onColorSelected?.invoke(viewState.textStyleColorStrokeData)
        }
        // Starts with the none entry marked.
        setSelected(colors.first())
    }

    fun setSelected(selected: TextStyleColorStrokeData?) {
        // Items are compared by shader only. A null selection gives a null shader through the safe
        // call, so it marks the none entry, just like a selection whose shader is null.
        adapter.setItems(colors.map { ColorStrokeItemViewState(it, it.shaderData == selected?.shaderData) })
    }
}
