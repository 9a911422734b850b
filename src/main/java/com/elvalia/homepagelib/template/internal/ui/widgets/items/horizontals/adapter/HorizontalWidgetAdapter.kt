/*
 * Shows a list of horizontal-widget items, each in one of three view holder kinds picked by the
 * item's subtype. setItemList diffs the new list against the held one before swapping its
 * contents. getItemViewType maps each item to a type constant, onCreateViewHolder maps that
 * constant to a holder, and onBindViewHolder casts the item back to the subtype its holder
 * expects.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.HorizontalState

internal class HorizontalWidgetAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val itemList = mutableListOf<HorizontalState.Item>()
    var itemClickListener: ((HorizontalState.Item) -> Unit)? = null

    fun setItemList(itemList: List<HorizontalState.Item>) {
        // The callback receives this same mutable list as its old list, so the diff must be
        // computed before the list is cleared below; clearing first would diff against an empty
        // list and report every item as inserted.
        val homePageWidgetAdapterDiffCallback =
            HorizontalWidgetAdapterDiffCallback(
                oldItemList = this.itemList,
                newItemList = itemList
            )

        val diffResult =
            DiffUtil.calculateDiff(homePageWidgetAdapterDiffCallback)

        diffResult.dispatchUpdatesTo(this)

        this.itemList.clear()
        this.itemList.addAll(itemList)
    }

    override fun getItemViewType(position: Int): Int {
        val item = itemList[position]

        // With no else branch, this when compiles only while these three cases cover every Item
        // subtype.
        return when (item) {
            is HorizontalState.Item.StaticImage -> {
                TYPE_STATIC_IMAGE
            }

            is HorizontalState.Item.AnimatedImage -> {
                TYPE_ANIMATED_IMAGE
            }

            is HorizontalState.Item.BeforeAfterImage -> {
                TYPE_BEFORE_AFTER_IMAGE
            }
        }
    }

    /**
     * Holders receive the listener value current at creation, so assigning itemClickListener later
     * reaches only holders created afterwards.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_STATIC_IMAGE -> {
                HorizontalWidgetStaticImageViewHolder.create(parent, itemClickListener)
            }

            TYPE_ANIMATED_IMAGE -> {
                HorizontalWidgetAnimatedImageViewHolder.create(parent, itemClickListener)
            }

            TYPE_BEFORE_AFTER_IMAGE -> {
                HorizontalWidgetBeforeAfterImageViewHolder.create(parent, itemClickListener)
            }
            else -> {
                error("Can not handle this view type $viewType")
            }
        }
    }

    override fun getItemCount() = itemList.size

    /**
     * The casts hold because each holder was created for the view type of the item at that
     * position; a holder of any other class is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HorizontalWidgetStaticImageViewHolder -> {
                holder.bind(itemList[position] as HorizontalState.Item.StaticImage)
            }

            is HorizontalWidgetAnimatedImageViewHolder -> {
                holder.bind(itemList[position] as HorizontalState.Item.AnimatedImage)
            }

            is HorizontalWidgetBeforeAfterImageViewHolder -> {
                holder.bind(itemList[position] as HorizontalState.Item.BeforeAfterImage)
            }
        }
    }
}

/**
 * These values only need to be distinct from each other.
 */
private const val TYPE_STATIC_IMAGE = 1

private const val TYPE_ANIMATED_IMAGE = 2

private const val TYPE_BEFORE_AFTER_IMAGE = 3
