/*
 * Adapts the view model's list of texture item states for a RecyclerView and picks one of two view
 * holder types from each state's class. setItemViewStates swaps the whole list and then asks for a
 * full refresh. Every holder it creates gets the shared configuration and the click callback.
 */
package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.viewholder.TextureImageItemViewHolder
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.viewholder.TextureNoneItemViewHolder

/**
 * The none item and the texture images, in the order the view model gives.
 */
class TextureListAdapter(
    private val textureItemViewConfiguration: TextureItemViewConfiguration,
    private val itemClickedListener: (Int, TextureItemViewState) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var itemViewStates: List<TextureItemViewState> = emptyList()

    fun setItemViewStates(itemViewStates: List<TextureItemViewState>) {
        this.itemViewStates = itemViewStates
        // No diffing is done, so every visible holder rebinds, even when only the selection of one
        // item changed.
        notifyDataSetChanged()
    }

    /**
     * Any state that is not a none state is treated as an image item.
     */
    override fun getItemViewType(position: Int) =
        if (itemViewStates[position] is NoneTextureItemViewState) VIEW_TYPE_NONE else VIEW_TYPE_IMAGE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == VIEW_TYPE_NONE) {
            TextureNoneItemViewHolder.create(parent, textureItemViewConfiguration, itemClickedListener)
        } else {
            TextureImageItemViewHolder.create(parent, textureItemViewConfiguration, itemClickedListener)
        }

    override fun getItemCount() = itemViewStates.size

    /**
     * The casts hold because the view type came from the same state's class. The when covers both
     * subclasses of the sealed state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val itemViewState = itemViewStates[position]) {
            is ImageTextureItemViewState -> (holder as TextureImageItemViewHolder).bind(itemViewState)
            is NoneTextureItemViewState -> (holder as TextureNoneItemViewHolder).bind(itemViewState)
        }
    }

    companion object {
        private const val VIEW_TYPE_NONE = 0
        private const val VIEW_TYPE_IMAGE = 1
    }
}
