/*
 * Shows the filters in a horizontal RecyclerView with preview images. setSelectedItemChangedEvent
 * replaces the adapter's list and rebinds every item. setPerson scales the person to PREVIEW_SIZE
 * wide and drops cached previews. Previews are built lazily during binding and cached by filter id
 * until the next setPerson. Before a person is set, items show no preview. Taps report the adapter
 * position through filterClickedListener.
 */
package com.elvalia.popartlib.ui.selection

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.popartlib.databinding.ItemFilterBinding
import com.elvalia.popartlib.databinding.LayoutFilterSelectionBinding
import com.elvalia.popartlib.event.SelectedMaskItemChangedEvent

/**
 * The horizontal list of pop-art filters, each previewed on a small copy of the cut-out person;
 * a tap reports the filter's position.
 */
class FilterSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = LayoutFilterSelectionBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = FilterAdapter()
    private val previews = HashMap<String, Bitmap>()
    private var person: Bitmap? = null

    var filterClickedListener: ((position: Int) -> Unit)? = null

    init {
        binding.maskRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.maskRecyclerView.adapter = adapter
    }

    fun setSelectedItemChangedEvent(event: SelectedMaskItemChangedEvent) {
        binding.selectedItemViewState = event
        adapter.items = event.filterItemViewStateList
        adapter.notifyDataSetChanged()
    }

    /** The cut-out person the previews are drawn from. */
    fun setPerson(person: Bitmap?) {
        previews.clear()
        // The width is fixed at PREVIEW_SIZE and the height keeps the aspect ratio. For example, a
        // 1000x1500 person gives 64x96. coerceAtLeast(1) avoids a division by zero.
        this.person = person?.let { Bitmap.createScaledBitmap(it, PREVIEW_SIZE, PREVIEW_SIZE * it.height / it.width.coerceAtLeast(1), true) }
        adapter.notifyDataSetChanged()
    }

    private fun preview(itemViewState: FilterItemViewState): Bitmap? {
        val person = person ?: return null
        val filter = itemViewState.filter
        // Keyed by filter id, so filters that share an id also share one cached preview.
        return previews.getOrPut(filter.id) {
            Bitmap.createBitmap(person.width, person.height, Bitmap.Config.ARGB_8888).also {
                val canvas = Canvas(it)
                // The background is filled first and the banded person is drawn over it. Pixels
                // that are transparent in the person keep their alpha, so the background shows
                // through them.
                canvas.drawColor(filter.backgroundColor)
                canvas.drawBitmap(filter.apply(person), 0f, 0f, null)
            }
        }
    }

    private inner class FilterAdapter : RecyclerView.Adapter<FilterViewHolder>() {

        var items = emptyList<FilterItemViewState>()

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            FilterViewHolder(ItemFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
            val itemViewState = items[position]
            holder.binding.imageViewPreview.setImageBitmap(preview(itemViewState))
            holder.binding.viewState = itemViewState
            // Applies the frame visibility now rather than on a later frame, so a recycled holder
            // does not briefly show the previous item's selection.
            holder.binding.executePendingBindings()
        }
    }

    private inner class FilterViewHolder(val binding: ItemFilterBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The position is NO_POSITION while an item is being removed or laid out anew, and
                // such taps are ignored.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) filterClickedListener?.invoke(bindingAdapterPosition)
            }
        }
    }

    private companion object {
        const val PREVIEW_SIZE = 64
    }
}
