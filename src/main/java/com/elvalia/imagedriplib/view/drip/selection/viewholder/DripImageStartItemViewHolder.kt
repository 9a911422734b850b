/*
 * Shows one drip image as a start item of the selection list. create inflates
 * item_drip_image_start and wraps it. bind loads the drip icon into imageViewPreview and records
 * the state on the binding. A tap forwards the adapter position and the recorded state to the
 * optional listener. The tap handler asserts that state is present, so bind must come first.
 */
package com.elvalia.imagedriplib.view.drip.selection.viewholder

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.elvalia.android_core.extensions.inflateAdapterItem
import com.elvalia.imagedriplib.R
import com.elvalia.imagedriplib.databinding.ItemDripImageStartBinding
import com.elvalia.imagedriplib.view.drip.selection.DripItemViewState
import com.elvalia.imagedriplib.view.drip.selection.ImageDripItemViewState
import com.elvalia.imagedriplib.view.main.model.Origin
import com.elvalia.imageloaderlib.PicassoProvider

class DripImageStartItemViewHolder(
    private val binding: ItemDripImageStartBinding,
    private val itemClickedListener: ((index: Int, dripItemViewState: DripItemViewState) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickedListener: ((index: Int, dripItemViewState: DripItemViewState) -> Unit)?
        ): DripImageStartItemViewHolder {

            val binding = parent.inflateAdapterItem<ItemDripImageStartBinding>(
                layoutRes = R.layout.item_drip_image_start
            )

            return DripImageStartItemViewHolder(
                binding,
                itemClickedListener
            )
        }
    }

    init {
        // Registered once per holder; each tap reads the current binding, so reuse needs no new
        // listener. A detached holder reports position -1 (NO_POSITION).
        binding.root.setOnClickListener {

            // Throws on a tap that comes before the first bind, because viewState is still null.
            itemClickedListener?.invoke(
                bindingAdapterPosition,
                binding.viewState!!
            )

        }
    }

    fun bind(imageDripItemViewState: ImageDripItemViewState) {
        when (imageDripItemViewState.origin) {
            Origin.ASSET -> {
                PicassoProvider.get().load("file:///android_asset/${imageDripItemViewState.dripDataModel.drip.iconPath}")
                    .into(binding.imageViewPreview)
            }

            Origin.REMOTE -> {
                PicassoProvider.get().load(imageDripItemViewState.dripDataModel.drip.iconPath)
                    .into(binding.imageViewPreview)
            }
            else -> {

            }
        }

        binding.viewState = imageDripItemViewState
        // Pushes the state into the views now rather than at the next frame.
        binding.executePendingBindings()
    }
}
