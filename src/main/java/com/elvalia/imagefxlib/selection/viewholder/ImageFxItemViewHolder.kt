/*
 * Row holder for an FX item, created from item_fx_image. bind loads the icon with Picasso
 * according to the item's origin, then sets the row's binding state and runs the bindings at once.
 * The views are therefore current before the row is drawn. A tap reports the holder's adapter
 * position at that moment and the state last bound.
 */
package com.elvalia.imagefxlib.selection.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.android_core.extensions.inflateAdapterItem
import com.elvalia.imagefxlib.R
import com.elvalia.imagefxlib.databinding.ItemFxImageBinding
import com.elvalia.imagefxlib.model.Origin
import com.elvalia.imagefxlib.selection.FxItemViewState
import com.elvalia.imagefxlib.selection.ImageFxItemViewState
import com.elvalia.imageloaderlib.PicassoProvider

/**
 * An FX item: its icon, from the assets or the CDN, under its state.
 */
class ImageFxItemViewHolder(
    private val binding: ItemFxImageBinding,
    private val itemClickedListener: (index: Int, fxItemViewState: FxItemViewState) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickedListener: (index: Int, fxItemViewState: FxItemViewState) -> Unit
        ): ImageFxItemViewHolder = ImageFxItemViewHolder(
            parent.inflateAdapterItem(R.layout.item_fx_image),
            itemClickedListener
        )
    }

    init {
        binding.root.setOnClickListener {
            // bindingAdapterPosition is read at tap time, so it follows moves of the row; it is -1
            // (NO_POSITION) while the row has no bound position.
            itemClickedListener(bindingAdapterPosition, binding.viewState!!)
        }
    }

    fun bind(imageFxItemViewState: ImageFxItemViewState) {
        val fx = imageFxItemViewState.fxDataModel.fx
        when (imageFxItemViewState.fxDataModel.origin) {
            Origin.ASSET -> PicassoProvider.get().load("file:///android_asset/${fx.iconPath}")
                .into(binding.imageViewPreview)
            Origin.REMOTE -> PicassoProvider.get().load(fx.iconPath).into(binding.imageViewPreview)
            // Clears the image so a recycled row does not keep an earlier item's icon.
            Origin.NONE -> binding.imageViewPreview.setImageDrawable(null)
        }
        binding.viewState = imageFxItemViewState
        binding.executePendingBindings()
    }
}
