/*
 * Wraps a horizontal RecyclerView of preset rows. The list and the selection are pushed in from
 * outside, and each push redraws every row. A tap only calls [itemSelectedListener], so the
 * selection mark moves only when the caller answers with setSelectedItem.
 */
package com.elvalia.imagemirrorlib.ui.mirrorlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.imagemirrorlib.databinding.ItemMirrorPreviewBinding
import com.elvalia.imagemirrorlib.databinding.ViewMirrorListViewBinding
import com.elvalia.imagemirrorlib.ui.MirrorItem

/**
 * A horizontal list of mirror presets; a tap reports the preset, the selection is set from outside.
 */
class MirrorListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated straight into this FrameLayout, so the list becomes its child.
     */
    private val binding = ViewMirrorListViewBinding.inflate(LayoutInflater.from(context), this, true)

    private val adapter = MirrorPreviewAdapter()

    /**
     * Receives the tapped preset; while it is null, taps are ignored.
     */
    var itemSelectedListener: ((MirrorItem) -> Unit)? = null

    init {
        binding.recyclerViewMirrorPreviews.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerViewMirrorPreviews.adapter = adapter
    }

    fun setMirrorItems(mirrorItems: List<MirrorItem>) {
        adapter.items = mirrorItems
        // Rebinds every row, because each row's selection mark depends on both the list and the
        // selected preset.
        adapter.notifyDataSetChanged()
    }

    fun setSelectedItem(mirrorItem: MirrorItem) {
        adapter.selectedItem = mirrorItem
        adapter.notifyDataSetChanged()
    }

    private inner class MirrorPreviewAdapter : RecyclerView.Adapter<MirrorPreviewViewHolder>() {

        var items = emptyList<MirrorItem>()

        var selectedItem = MirrorItem.NONE

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            MirrorPreviewViewHolder(ItemMirrorPreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: MirrorPreviewViewHolder, position: Int) {
            // A row is marked when its preset equals the selected one. Since the default selection
            // is NONE, the NONE row stays marked until told otherwise.
            holder.binding.viewState = MirrorPreviewItemViewState(items[position], items[position] == selectedItem)
            // Applies the new state at once rather than on the next frame, so a reused row never
            // shows its previous preset.
            holder.binding.executePendingBindings()
        }
    }

    private inner class MirrorPreviewViewHolder(val binding: ItemMirrorPreviewBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // Reads the row's state at tap time, so a recycled holder reports the preset it
                // shows now; a row not yet bound reports nothing.
                binding.viewState?.let { itemSelectedListener?.invoke(it.mirrorItem) }
            }
        }
    }
}
