/*
 * Builds the bottom controller by inflating the controller layout into itself and the mode strip
 * into its container. It then adds one mode item per SketchMode value to the strip, in enum order.
 * The item list shows whatever setSketchMode hands to the adapter, and taps on mode items and on
 * the edit button go to listeners the caller sets. Each mode item's position matches its enum
 * ordinal, which setSketchMode relies on to mark the selected one.
 */
package com.elvalia.imagesketchlib.sketchmodelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.elvalia.imagesketchlib.SketchMode
import com.elvalia.imagesketchlib.colorview.SketchItemViewState
import com.elvalia.imagesketchlib.databinding.ItemSketchModeBinding
import com.elvalia.imagesketchlib.databinding.LayoutSketchModeBinding
import com.elvalia.imagesketchlib.databinding.ViewSketchModeBinding
import com.elvalia.imagesketchlib.editview.SketchItemAdapter

/**
 * The bottom controller: the palette (or the backgrounds) of the current mode, the row of modes and
 * the button that opens the edit panel.
 */
class SketchModeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewSketchModeBinding.inflate(LayoutInflater.from(context), this, true)
    private val modesBinding =
        LayoutSketchModeBinding.inflate(LayoutInflater.from(context), binding.frameLayoutSketchModes, true)
    /**
     * Each click lambda reads onModeSelectedListener at tap time, so a listener set after
     * construction still gets clicks; until one is set, taps do nothing.
     */
    private val modeBindings = SketchMode.values().map { sketchMode ->
        ItemSketchModeBinding.inflate(LayoutInflater.from(context), modesBinding.linearLayoutSketchModes, true)
            .apply {
                textViewSketchModeName.setText(sketchMode.modeName)
                root.setOnClickListener { onModeSelectedListener?.invoke(sketchMode) }
            }
    }

    val sketchItemAdapter = SketchItemAdapter()

    var onModeSelectedListener: ((SketchMode) -> Unit)? = null

    init {
        binding.recyclerViewSketchItems.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewSketchItems.adapter = sketchItemAdapter
    }

    fun setOnEditClickListener(listener: () -> Unit) {
        binding.imageViewSketchEdit.setOnClickListener { listener() }
    }

    /**
     * Marks [sketchMode] and shows its [items].
     */
    fun setSketchMode(sketchMode: SketchMode, items: List<SketchItemViewState>) {
        modeBindings.forEachIndexed { index, modeBinding ->
            modeBinding.viewSketchModeSelected.visibility =
                if (SketchMode.values()[index] == sketchMode) View.VISIBLE else View.INVISIBLE
        }
        sketchItemAdapter.setOnViewStateItemsUpdated(items)
    }
}
