/*
 * A horizontal RecyclerView of shadow swatches lists the provider's colours after a leading null
 * entry for no shadow. At most one distinct colour is marked selected. Every selection, from a tap
 * or from setSelected, rebuilds the whole list of view states, marking each entry equal to the
 * selected colour.
 */
package com.elvalia.texteditorlib.ui.view.shadow.color

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.elvalia.texteditorlib.R
import com.elvalia.texteditorlib.databinding.ItemShadowColorBinding
import com.elvalia.texteditorlib.databinding.ViewShadowColorSelectionBinding
import com.elvalia.texteditorlib.ui.data.model.shadow.TextStyleShadowColorData
import com.elvalia.texteditorlib.ui.data.provider.ShadowColorDataProvider
import com.elvalia.texteditorlib.ui.util.adapter.SelectionRecyclerViewAdapter

/**
 * The shadow colour list, "no shadow" first.
 */
class ShadowColorSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewShadowColorSelectionBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.view_shadow_color_selection, this, true
    )

    /**
     * The null first entry is the "no shadow" swatch; a null selection matches it because null ==
     * null.
     */
    private val colors: List<TextStyleShadowColorData?> = listOf(null) + ShadowColorDataProvider.getShadowColors()

    private val adapter = SelectionRecyclerViewAdapter<ShadowColorItemViewState, ItemShadowColorBinding>(R.layout.item_shadow_color) { itemBinding, viewState ->
        itemBinding.viewState = viewState
    }

    var onShadowColorSelected: ((TextStyleShadowColorData?) -> Unit)? = null

    init {
        binding.recyclerViewShadowColorSelection.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewShadowColorSelection.adapter = adapter
        // The list is marked before the callback runs, so the border moves even if the listener
        // does nothing; the second argument is ignored.
        adapter.itemSelectedListener = { viewState, _ ->
            setSelected(viewState.textStyleShadowColorData)
            onShadowColorSelected?.invoke(viewState.textStyleShadowColorData)
        }
        // The list starts with the "no shadow" swatch selected until a value is set.
        setSelected(null)
    }

    fun setSelected(selected: TextStyleShadowColorData?) {
        // Compares with equals on TextStyleShadowColorData. A colour not in the list leaves every
        // swatch unmarked, and a colour listed twice marks each copy.
        adapter.setItems(colors.map { ShadowColorItemViewState(it, it == selected) })
    }
}
