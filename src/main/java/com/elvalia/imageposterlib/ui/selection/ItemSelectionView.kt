package com.elvalia.imageposterlib.ui.selection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.imageloaderlib.PicassoProvider
import com.elvalia.imageposterlib.databinding.ItemPosterImageBinding
import com.elvalia.imageposterlib.databinding.PosterLayoutItemSelectionBinding
import com.elvalia.imageposterlib.model.Origin
import com.elvalia.imageposterlib.ui.ViewState

/**
 * The horizontal list of poster items: icon, selected frame, download progress or error, pro badge.
 */
class ItemSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = PosterLayoutItemSelectionBinding.inflate(LayoutInflater.from(context), this, true)
    private var itemViewStateList: List<ItemViewState> = emptyList()
    private var onItemSelectedListener: ((Int, ItemViewState) -> Unit)? = null

    private val adapter = object : RecyclerView.Adapter<ItemViewHolder>() {
        override fun getItemCount() = itemViewStateList.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ItemViewHolder(ItemPosterImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val itemViewState = itemViewStateList[position] as ImageItemViewState
            holder.binding.viewState = itemViewState
            holder.binding.executePendingBindings()
            val iconUrl = itemViewState.item.iconUrl
            val uri = if (itemViewState.item.origin == Origin.ASSET) "file:///android_asset/$iconUrl" else iconUrl
            PicassoProvider.get().load(uri).into(holder.binding.imageViewPreview)
            holder.binding.root.setOnClickListener {
                val index = holder.bindingAdapterPosition
                if (index >= 0) onItemSelectedListener?.invoke(index, itemViewStateList[index])
            }
        }
    }

    init {
        binding.posterItemRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.posterItemRecyclerView.adapter = adapter
    }

    internal fun setViewState(viewState: ViewState) {
        itemViewStateList = viewState.itemViewStateList
        if (viewState.changedPosition >= 0) {
            adapter.notifyItemChanged(viewState.changedPosition)
        } else {
            adapter.notifyDataSetChanged()
        }
    }

    fun setOnItemSelectedListener(listener: (Int, ItemViewState) -> Unit) {
        onItemSelectedListener = listener
    }

    class ItemViewHolder(val binding: ItemPosterImageBinding) : RecyclerView.ViewHolder(binding.root)
}
