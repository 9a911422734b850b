/*
 * Shows the background catalogue in a horizontal RecyclerView whose adapter picks one of four
 * holder kinds per item; the click listener, item size and data all come from outside. The
 * configuration and click listener must be set before the first items arrive, since the adapter
 * hands them to holders only when they are created. updateViewState feeds lists from the view
 * state, and updateSelectedItem moves the highlight by refreshing the old and new positions and
 * the data-bound colour button.
 */
package com.elvalia.imagedriplib.view.background.selection

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.android_core.extensions.inflateAdapterItem
import com.elvalia.android_core.extensions.inflateCustomView
import com.elvalia.common_libs.CommonLibrary
import com.elvalia.common_libs.PhUtilsKt
import com.elvalia.imagedriplib.R
import com.elvalia.imagedriplib.databinding.DripItemBackgroundNoneBinding
import com.elvalia.imagedriplib.databinding.DripLayoutBackgroundSelectionBinding
import com.elvalia.imagedriplib.util.view.ItemLook
import com.elvalia.imagedriplib.view.background.ImageBackgroundViewState
import com.elvalia.imagedriplib.view.background.event.SelectedBackgroundItemChangedEvent
import com.elvalia.imagedriplib.view.background.japper.BackgroundItemType
import com.elvalia.imagedriplib.view.background.selection.viewholder.BackgroundImageCenterItemViewHolder
import com.elvalia.imagedriplib.view.background.selection.viewholder.BackgroundImageEndItemViewHolder
import com.elvalia.imagedriplib.view.background.selection.viewholder.BackgroundImageStartItemViewHolder
import com.elvalia.imageloaderlib.PicassoProvider

/**
 * The background list, "none" first, and the colour button, highlighted while the chosen
 * background can be coloured. The button tells its listener whether the user has Plus.
 */
class ImageBackgroundSelectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: DripLayoutBackgroundSelectionBinding =
        inflateCustomView(R.layout.drip_layout_background_selection)
    private val adapter = BackgroundAdapter()

    /** The last selection the list was told of. */
    var selectedItemViewState: SelectedBackgroundItemChangedEvent? = null
        private set

    init {
        binding.backgroundRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.backgroundRecyclerView.adapter = adapter
    }

    /**
     * isPro is worked out at each click, not when the listener is set, so a purchase made after
     * setup is seen on the next tap.
     */
    fun setOnColorViewClicked(listener: (isPro: Boolean) -> Unit) {
        binding.imgColor.setOnClickListener {
            listener(CommonLibrary.isAppPro(context) || PhUtilsKt.hasActivePurchase())
        }
    }

    /**
     * Holders take the listener when they are created, so holders made before this call keep the
     * listener they got, which may be null.
     */
    fun addItemClickListener(listener: (index: Int, itemViewState: BackgroundItemViewState) -> Unit) {
        adapter.itemClickedListener = listener
    }

    /**
     * Only the none item's holder reads the configuration, sizing its container at creation; the
     * image holders are created without it.
     */
    fun setItemViewConfiguration(configuration: BackgroundItemViewConfiguration) {
        adapter.configuration = configuration
    }

    /** A new list redraws all; the same list with a changed position redraws that item. */
    fun updateViewState(viewState: ImageBackgroundViewState) {
        // Lists are compared by identity. The same list object with changedPosition 3 refreshes
        // item 3 alone, while a new list object or a changedPosition of -1 rebinds every item.
        if (adapter.items === viewState.viewStateListBackground && viewState.changedPosition >= 0) {
            adapter.notifyItemChanged(viewState.changedPosition)
        } else {
            adapter.items = viewState.viewStateListBackground
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The event is stored first so selectedItemViewState already holds it while the bindings run;
     * executePendingBindings applies the colour button's state at once instead of on the next
     * frame.
     */
    fun updateSelectedItem(event: SelectedBackgroundItemChangedEvent) {
        selectedItemViewState = event
        binding.selectedItemViewState = event
        binding.executePendingBindings()
        // An old index of -1 means nothing was chosen before, so only the new position is
        // refreshed.
        if (event.oldSelectedIndex >= 0) adapter.notifyItemChanged(event.oldSelectedIndex)
        adapter.notifyItemChanged(event.newSelectedIndex)
        if (event.scrollToPosition) binding.backgroundRecyclerView.scrollToPosition(event.newSelectedIndex)
    }

    private class NoneItemViewHolder(
        val binding: DripItemBackgroundNoneBinding,
        configuration: BackgroundItemViewConfiguration?,
        itemClickedListener: ((Int, BackgroundItemViewState) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The state is read from the binding at click time, so the click reports the item last
            // bound to this holder together with its current adapter position.
            binding.root.setOnClickListener { itemClickedListener?.invoke(bindingAdapterPosition, binding.viewState!!) }
            configuration?.let { binding.containerItem.layoutParams = FrameLayout.LayoutParams(it.itemWidth, it.itemHeight) }
            binding.containerSelectedMode.background = ItemLook.centerBorder()
        }

        fun bind(viewState: NoneBackgroundItemViewState) {
            PicassoProvider.get().load(R.drawable.ic_none).into(binding.imageViewPreview)
            binding.viewState = viewState
            binding.executePendingBindings()
        }
    }

    private class BackgroundAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<BackgroundItemViewState> = emptyList()
        var configuration: BackgroundItemViewConfiguration? = null
        var itemClickedListener: ((Int, BackgroundItemViewState) -> Unit)? = null

        override fun getItemCount() = items.size

        /**
         * The none item gets -1, which no enum ordinal can take because ordinals start at 0; every
         * other item uses its background's itemType ordinal, so onCreateViewHolder can map the
         * value back.
         */
        override fun getItemViewType(position: Int): Int {
            val item = items[position]
            return if (item is NoneBackgroundItemViewState) -1 else item.backgroundDataModel.background.itemType.ordinal
        }

        /**
         * Any view type other than the none marker, START or END gets the center holder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
            -1 -> NoneItemViewHolder(parent.inflateAdapterItem(R.layout.drip_item_background_none), configuration, itemClickedListener)
            BackgroundItemType.START.ordinal -> BackgroundImageStartItemViewHolder.create(parent, itemClickedListener)
            BackgroundItemType.END.ordinal -> BackgroundImageEndItemViewHolder.create(parent, itemClickedListener)
            else -> BackgroundImageCenterItemViewHolder.create(parent, itemClickedListener)
        }

        /**
         * The casts rely on getItemViewType: any item that is not a NoneBackgroundItemViewState
         * must be an ImageBackgroundItemViewState, or the cast throws.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            when (holder) {
                is NoneItemViewHolder -> holder.bind(item as NoneBackgroundItemViewState)
                is BackgroundImageStartItemViewHolder -> holder.bind(item as ImageBackgroundItemViewState)
                is BackgroundImageEndItemViewHolder -> holder.bind(item as ImageBackgroundItemViewState)
                is BackgroundImageCenterItemViewHolder -> holder.bind(item as ImageBackgroundItemViewState)
            }
        }
    }
}
