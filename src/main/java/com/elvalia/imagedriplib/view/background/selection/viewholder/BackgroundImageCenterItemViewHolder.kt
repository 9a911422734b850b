/*
 * Shows one image-background choice in a RecyclerView list, using the center item layout. The
 * create method inflates the layout and builds the holder, and the adapter then calls bind for
 * each item. bind starts a Picasso load into the preview and stores the view state in the binding.
 * A click reads that stored state back and hands it, with the adapter position, to the listener,
 * so bind must have run before the item is clicked.
 */
package com.elvalia.imagedriplib.view.background.selection.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.android_core.extensions.inflateAdapterItem
import com.elvalia.imagedriplib.R
import com.elvalia.imagedriplib.databinding.DripItemBackgroundImageCenterBinding
import com.elvalia.imagedriplib.view.background.selection.BackgroundItemViewState
import com.elvalia.imagedriplib.view.background.selection.ImageBackgroundItemViewState
import com.elvalia.imagedriplib.view.main.model.Origin
import com.elvalia.imageloaderlib.PicassoProvider

internal class BackgroundImageCenterItemViewHolder(
    private val binding: DripItemBackgroundImageCenterBinding,
    private val itemClickedListener: ((Int, BackgroundItemViewState) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) once the holder is no longer
            // bound, and the !! throws if bind has not yet set viewState.
            itemClickedListener?.invoke(bindingAdapterPosition, binding.viewState!!)
        }
    }

    /**
     * Binds the data.
     */
    fun bind(viewState: ImageBackgroundItemViewState) {
        when (viewState.origin) {
            Origin.ASSET -> {
                PicassoProvider.get().load("file:///android_asset/" + viewState.backgroundDataModel.background.iconPath)
                    .into(binding.imageViewPreview)
            }

            Origin.REMOTE -> {
                // Remote icon paths go to Picasso unchanged.
                PicassoProvider.get().load(viewState.backgroundDataModel.background.iconPath)
                    .into(binding.imageViewPreview)
            }

            else -> {}
        }

        // The click handler in init reads this stored state, so it must be set on every bind.
        binding.viewState = viewState

        //Forces the data binding to execute immediately
        binding.executePendingBindings()
    }

    companion object {
        /**
         * Creates instance.
         */
        fun create(
            parent: ViewGroup,
            itemClickedListener: ((Int, BackgroundItemViewState) -> Unit)?
        ): BackgroundImageCenterItemViewHolder {
            val dripItemBackgroundImageBinding: DripItemBackgroundImageCenterBinding =
                parent.inflateAdapterItem(R.layout.drip_item_background_image_center)

            return BackgroundImageCenterItemViewHolder(
                dripItemBackgroundImageBinding,
                itemClickedListener
            )
        }
    }
}
