/*
 * Lists a fixed none item, then either plain or pattern backgrounds as chosen by two mini tabs,
 * and keeps the selected background with its opacity. Picking an item or dragging the opacity bar
 * goes through select, which stores the choice, syncs the bar, rebuilds the list marks and reports
 * it. setSelected does all of that except the report. Items are matched by shader data, so the
 * mark follows the shader whatever the opacity.
 */
package com.elvalia.texteditorlib.ui.view.color.background

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.elvalia.texteditorlib.R
import com.elvalia.texteditorlib.databinding.ItemColorBackgroundSelectionBinding
import com.elvalia.texteditorlib.databinding.ViewColorBackgroundControllerBinding
import com.elvalia.texteditorlib.sticker.shader.ShaderData
import com.elvalia.texteditorlib.ui.data.model.color.TextStyleColorBackgroundData
import com.elvalia.texteditorlib.ui.data.provider.ColorBackgroundDataProvider
import com.elvalia.texteditorlib.ui.util.adapter.SelectionRecyclerViewAdapter

/**
 * The background box of the text: "none", colours or textures (two mini tabs) and its opacity.
 */
class ColorBackgroundControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewColorBackgroundControllerBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.view_color_background_controller, this, true
    )

    /**
     * A null shader means no background. This item heads both mini tab lists.
     */
    private val none = TextStyleColorBackgroundData(null)
    /**
     * Read once at construction; both mini tab lists are filtered from it.
     */
    private val backgrounds = ColorBackgroundDataProvider.getColorBackgroundData(context)

    private val adapter = SelectionRecyclerViewAdapter<ColorBackgroundItemViewState, ItemColorBackgroundSelectionBinding>(R.layout.item_color_background_selection) { itemBinding, viewState ->
        itemBinding.viewState = viewState
    }

    /**
     * True shows only ShaderData.Pattern backgrounds; false shows all the others.
     */
    private var showPatterns = false
    private var selected: TextStyleColorBackgroundData = none

    var onBackgroundSelected: ((TextStyleColorBackgroundData) -> Unit)? = null

    init {
        binding.recyclerViewColorBackgroundSelection.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewColorBackgroundSelection.adapter = adapter
        // The picked item takes the bar's current opacity, so switching backgrounds keeps the
        // opacity the user set.
        adapter.itemSelectedListener = { viewState, _ ->
            select(viewState.textStyleColorBackgroundData.copy(opacity = binding.seekBarOpacity.progress))
        }
        binding.layoutMiniTabColorsItem.setOnClickListener { showPatterns(false) }
        binding.layoutMiniTabPatternsItem.setOnClickListener { showPatterns(true) }
        // Opacity runs from 0 to 100, and the label shows the raw bar value.
        binding.seekBarOpacity.max = 100
        binding.seekBarOpacity.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The label updates for progress set from code too, so setSelected keeps it in
                // step.
                binding.textViewOpacityValue.text = progress.toString()
                // While none is selected (null shader), dragging only moves the label. That value
                // is then applied to the next item picked.
                if (fromUser && selected.shaderData != null) select(selected.copy(opacity = progress))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
        })
        // Starts on none with the colours mini tab shown; each call rebuilds the items, so the
        // list is filled before any data arrives.
        setSelected(none)
        showPatterns(false)
    }

    fun setSelected(textStyleColorBackgroundData: TextStyleColorBackgroundData) {
        selected = textStyleColorBackgroundData
        // This fires the bar listener with fromUser false, which updates the label but does not
        // report again.
        binding.seekBarOpacity.progress = selected.opacity
        updateItems()
    }

    private fun select(textStyleColorBackgroundData: TextStyleColorBackgroundData) {
        setSelected(textStyleColorBackgroundData)
        onBackgroundSelected?.invoke(textStyleColorBackgroundData)
    }

    private fun showPatterns(showPatterns: Boolean) {
        this.showPatterns = showPatterns
        binding.dotMiniTabColorsItem.visibility = if (showPatterns) View.INVISIBLE else View.VISIBLE
        binding.dotMiniTabPatternsItem.visibility = if (showPatterns) View.VISIBLE else View.INVISIBLE
        updateItems()
    }

    private fun updateItems() {
        // Example: with showPatterns false and backgrounds [c1, p1, c2], where only p1 is a
        // Pattern, the list is [none, c1, c2].
        val shown = listOf(none) + backgrounds.filter { (it.shaderData is ShaderData.Pattern) == showPatterns }
        // An item is marked when its shader equals the selected one, so none is marked whenever
        // the selection has a null shader.
        adapter.setItems(shown.map { ColorBackgroundItemViewState(it, it.shaderData == selected.shaderData) })
    }
}
