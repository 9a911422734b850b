/*
 * Shows one drip image as a centre item of the selection list. create inflates
 * item_drip_image_center and wraps the binding. bind loads the drip icon into imageViewPreview and
 * stores the state in the binding. A tap sends the adapter position and that stored state to the
 * optional listener, so bind must run before any tap.
 */
package com.elvalia.imagedriplib.view.drip.selection.viewholder

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.elvalia.android_core.extensions.inflateAdapterItem
import com.elvalia.imagedriplib.R
import com.elvalia.imagedriplib.databinding.ItemDripImageCenterBinding
import com.elvalia.imagedriplib.view.drip.selection.DripItemViewState
import com.elvalia.imagedriplib.view.drip.selection.ImageDripItemViewState
import com.elvalia.imagedriplib.view.main.model.Origin
import com.elvalia.imageloaderlib.PicassoProvider

class DripImageCenterItemViewHolder(
    private val binding: ItemDripImageCenterBinding,
    private val itemClickedListener: ((index: Int, dripItemViewState: DripItemViewState) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickedListener: ((index: Int, dripItemViewState: DripItemViewState) -> Unit)?
        ): DripImageCenterItemViewHolder {

            val binding = parent.inflateAdapterItem<ItemDripImageCenterBinding>(
                layoutRes = R.layout.item_drip_image_center
            )

            return DripImageCenterItemViewHolder(
                binding,
                itemClickedListener
            )
        }
    }

    init {
        // Set once per holder, not per bind, so a recycled holder reports the state bound last.
        // The position is -1 (NO_POSITION) once the holder is detached from its data.
        binding.root.setOnClickListener {

            // The non-null assertion throws if a tap arrives before bind has set viewState.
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
        // Applies the new state at once, not on the next frame, so a recycled row never shows old
        // values.
        binding.executePendingBindings()
    }
}
