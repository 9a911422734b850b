/*
 * Horizontal list of FX items, built from layout_fx_selection with a LinearLayoutManager and a
 * private adapter. updateViewState replaces the adapter's whole list and redraws every row. The
 * adapter picks one of two row kinds from the state's class and forwards each row tap, with its
 * position and state, to the listener given to addItemClickListener. A listener set after rows
 * exist still receives taps, because rows read the adapter's listener field at tap time.
 */
package com.elvalia.imagefxlib.selection

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.android_core.extensions.inflateCustomView
import com.elvalia.imagefxlib.R
import com.elvalia.imagefxlib.databinding.LayoutFxSelectionBinding
import com.elvalia.imagefxlib.selection.viewholder.ImageFxItemViewHolder
import com.elvalia.imagefxlib.selection.viewholder.NoneFxItemViewHolder

/**
 * The horizontal FX list. Taps go to the listener with the item's index and state.
 */
class ImageFXSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: LayoutFxSelectionBinding = inflateCustomView(R.layout.layout_fx_selection)
    private val adapter = FXSelectionAdapter()

    init {
        binding.fxRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.fxRecyclerView.adapter = adapter
    }

    fun addItemClickListener(itemClickedListener: (index: Int, fxItemViewState: FxItemViewState) -> Unit) {
        adapter.itemClickedListener = itemClickedListener
    }

    fun updateViewState(viewState: ImageFXViewState) {
        adapter.viewStateList = viewState.viewStateListFx
        // Rebinds every visible row, so a selection change in the new list is redrawn even though
        // no diff is computed.
        adapter.notifyDataSetChanged()
    }

    private class FXSelectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var viewStateList: List<FxItemViewState> = emptyList()
        var itemClickedListener: ((index: Int, fxItemViewState: FxItemViewState) -> Unit)? = null

        override fun getItemCount(): Int = viewStateList.size

        /**
         * Every state that is not the empty item gets the image row, whose binding casts it to
         * ImageFxItemViewState.
         */
        override fun getItemViewType(position: Int): Int =
            if (viewStateList[position] is NoneFxItemViewState) TYPE_NONE else TYPE_IMAGE

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == TYPE_NONE) {
                // The listener is read when a tap happens, not when the row is created; while it
                // is null, taps do nothing.
                NoneFxItemViewHolder.create(parent) { index, viewState -> itemClickedListener?.invoke(index, viewState) }
            } else {
                ImageFxItemViewHolder.create(parent) { index, viewState -> itemClickedListener?.invoke(index, viewState) }
            }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The casts hold because getItemViewType chose the holder kind from the class of the
            // state at that position.
            when (holder) {
                is NoneFxItemViewHolder -> holder.bind(viewStateList[position] as NoneFxItemViewState)
                is ImageFxItemViewHolder -> holder.bind(viewStateList[position] as ImageFxItemViewState)
            }
        }

        companion object {
            /**
             * View type ids; RecyclerView only reuses a holder for positions of the same type.
             */
            private const val TYPE_NONE = 0
            private const val TYPE_IMAGE = 1
        }
    }
}
