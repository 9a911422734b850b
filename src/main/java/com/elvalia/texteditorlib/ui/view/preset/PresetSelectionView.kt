/*
 * Builds a fixed list of a none item followed by one item per preset and hands it to the adapter.
 * A tap marks the tapped preset and reports its view state to onPresetSelected, while selectPreset
 * marks without reporting. The selection lives in each view state's mutable isSelected flag, so
 * after every change the same list objects are handed back to the adapter.
 */
package com.elvalia.texteditorlib.ui.view.preset

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.elvalia.texteditorlib.R
import com.elvalia.texteditorlib.databinding.ViewPresetSelectionViewBinding
import com.elvalia.texteditorlib.ui.data.provider.PresetDataProvider

/**
 * The preset list: "none" first, then the ready-made styles.
 */
class PresetSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewPresetSelectionViewBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.view_preset_selection_view, this, true
    )

    private val adapter = PresetRecyclerViewAdapter()

    /**
     * Built once; selectPreset changes these same objects rather than creating new ones.
     */
    private val itemViewStates: List<PresetBaseItemViewState> =
        listOf(PresetBaseItemViewState.PresetNoneItemViewState) +
            PresetDataProvider.getPresets().map { PresetBaseItemViewState.PresetItemViewState(it) }

    var onPresetSelected: ((PresetBaseItemViewState) -> Unit)? = null

    init {
        // Marks the tapped preset first, then reports it.
        adapter.itemSelectedListener = { viewState, _ ->
            selectPreset(viewState.presetId)
            onPresetSelected?.invoke(viewState)
        }
        binding.recyclerViewPresetSelection.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewPresetSelection.adapter = adapter
        adapter.setItemViewStateList(itemViewStates)
    }

    /**
     * Marks the preset with [presetId] selected; null selects "none".
     */
    fun selectPreset(presetId: String?) {
        // Every item whose presetId equals the argument is marked, and all others are cleared. An
        // id that matches no item leaves nothing marked.
        itemViewStates.forEach { it.isSelected = it.presetId == presetId }
        adapter.setItemViewStateList(itemViewStates)
    }
}
