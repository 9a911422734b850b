/*
 * RecyclerView adapter for the story feed. setStoryItemViewStateList copies the given states into
 * an internal list and redraws every row. Each holder gets one click listener when it is created,
 * and the listener reads the holder's current position to report the state and its index.
 */
package com.elvalia.homepagelib.stories.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.databinding.ItemStoryFeedBinding

/**
 * The row of stories; a tap reports the story and its position.
 */
class StoryFeedAdapter : RecyclerView.Adapter<StoryFeedAdapter.StoryFeedViewHolder>() {

    private val itemList = mutableListOf<StoryFeedItemViewState>()
    private var onItemClicked: ((StoryFeedItemViewState, Int) -> Unit)? = null

    fun setOnItemClicked(onItemClicked: (StoryFeedItemViewState, Int) -> Unit) {
        this.onItemClicked = onItemClicked
    }

    fun setStoryItemViewStateList(itemList: List<StoryFeedItemViewState>) {
        // List equality compares element by element, so an equal list skips the clear and the full
        // redraw.
        if (itemList == this.itemList) return
        this.itemList.clear()
        this.itemList.addAll(itemList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryFeedViewHolder {
        val holder = StoryFeedViewHolder(ItemStoryFeedBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        holder.binding.root.setOnClickListener {
            val position = holder.bindingAdapterPosition
            // bindingAdapterPosition is NO_POSITION while the item is being removed or is not yet
            // bound. Clicks in that window are dropped.
            if (position != RecyclerView.NO_POSITION) onItemClicked?.invoke(itemList[position], position)
        }
        return holder
    }

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: StoryFeedViewHolder, position: Int) {
        holder.binding.itemViewState = itemList[position]
        // Applies the new state immediately rather than on the next frame, so a recycled row does
        // not briefly show the previous story.
        holder.binding.executePendingBindings()
    }

    class StoryFeedViewHolder(val binding: ItemStoryFeedBinding) : RecyclerView.ViewHolder(binding.root)
}
