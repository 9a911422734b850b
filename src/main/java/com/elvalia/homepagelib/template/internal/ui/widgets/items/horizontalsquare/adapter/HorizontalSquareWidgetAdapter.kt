/*
 * Feeds a RecyclerView with Item values and picks one of three view holder classes for each item
 * by its subtype. setItemList diffs the new list against the stored one and dispatches
 * fine-grained updates. getItemViewType maps each item to a view type constant, onCreateViewHolder
 * turns that constant into the matching holder, and onBindViewHolder casts the item back to the
 * subtype that holder accepts. Set itemClickListener before holders are created, because each
 * holder keeps the value current at its creation.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareState.Item

class HorizontalSquareWidgetAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Adapter-owned list; the caller's elements are copied in, so later structural changes to the
     * caller's list are not seen here.
     */
    private val itemList = ArrayList<Item>()

    var itemClickListener: ((Item) -> Unit)? = null

    fun setItemList(itemList: List<Item>) {
        val diffCallback = HorizontalSquareWidgetAdapterDiffCallback(
            oldItemList = this.itemList,
            newItemList = itemList
        )

        // The diff runs before clear() because the callback reads this same ArrayList as its old
        // list; clearing first would make every item look newly inserted.
        val result = DiffUtil.calculateDiff(diffCallback)
        result.dispatchUpdatesTo(this)
        this.itemList.clear()
        this.itemList.addAll(itemList)
    }

    override fun getItemViewType(position: Int): Int {
        return when (itemList[position]) {
            is Item.StaticImage -> TYPE_STATIC_IMAGE
            is Item.AnimatedImage -> TYPE_ANIMATED_IMAGE
            is Item.BeforeAfterImage -> TYPE_BEFORE_AFTER_IMAGE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_STATIC_IMAGE -> {
                HorizontalSquareWidgetStaticImageViewHolder.create(
                    container = parent,
                    itemClickListener = itemClickListener
                )
            }
            TYPE_ANIMATED_IMAGE -> {
                HorizontalSquareWidgetAnimatedImageViewHolder.create(
                    container = parent,
                    itemClickListener = itemClickListener
                )
            }
            TYPE_BEFORE_AFTER_IMAGE -> {
                HorizontalSquareWidgetBeforeAfterImageViewHolder.create(
                    container = parent,
                    itemClickListener = itemClickListener
                )
            }
            else -> {
                error("Can not handle this view type $viewType")
            }
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HorizontalSquareWidgetStaticImageViewHolder -> {
                // These casts hold only because getItemViewType and onCreateViewHolder pair each
                // Item subtype with its own holder class.
                holder.bind(itemList[position] as Item.StaticImage)
            }
            is HorizontalSquareWidgetAnimatedImageViewHolder -> {
                holder.bind(itemList[position] as Item.AnimatedImage)
            }
            is HorizontalSquareWidgetBeforeAfterImageViewHolder -> {
                holder.bind(itemList[position] as Item.BeforeAfterImage)
            }
        }
    }
}

// View types, one per item subtype
private const val TYPE_STATIC_IMAGE = 1

private const val TYPE_ANIMATED_IMAGE = 2

private const val TYPE_BEFORE_AFTER_IMAGE = 3
