/*
 * Backs the horizontal ratio picker with one item per AspectRatio constant, in enum order, and one
 * selection held in the adapter. A tap goes through select, which rebinds the old and the new
 * item, and then reports the ratio to itemSelectedListener; a call to select from outside rebinds
 * without reporting. Each bind sizes the shape view to its ratio and tints the shape and label by
 * selection.
 */
package com.elvalia.aspectratiorecyclerviewlib.aspectratio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.aspectratiorecyclerviewlib.R
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio

/**
 * Shows every [AspectRatio] as a frame of that shape over its label; the selected one is tinted.
 */
class AspectRatioAdapter : RecyclerView.Adapter<AspectRatioAdapter.AspectRatioViewHolder>() {

    /**
     * Enum order is list order, so an item's position equals its ratio's ordinal, which select
     * relies on.
     */
    private val aspectRatios = AspectRatio.values()

    /**
     * FREE stays selected until select is first called.
     */
    private var selectedAspectRatio = AspectRatio.FREE

    var itemSelectedListener: ((AspectRatio) -> Unit)? = null

    fun select(aspectRatio: AspectRatio) {
        val previous = selectedAspectRatio
        selectedAspectRatio = aspectRatio
        // Only the two affected positions are rebound; selecting the ratio that is already
        // selected rebinds that one item twice.
        notifyItemChanged(previous.ordinal)
        notifyItemChanged(aspectRatio.ordinal)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AspectRatioViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_aspect_ratio, parent, false)
        return AspectRatioViewHolder(view)
    }

    override fun getItemCount() = aspectRatios.size

    override fun onBindViewHolder(holder: AspectRatioViewHolder, position: Int) {
        holder.bind(aspectRatios[position], aspectRatios[position] == selectedAspectRatio)
    }

    inner class AspectRatioViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val viewRatioShape = ViewCompat.requireViewById<View>(itemView, R.id.viewRatioShape)
        private val textViewRatio = ViewCompat.requireViewById<TextView>(itemView, R.id.textViewRatio)

        init {
            itemView.setOnClickListener {
                // The position is read at click time, so the ratio matches what the item currently
                // shows.
                val aspectRatio = aspectRatios[bindingAdapterPosition]
                select(aspectRatio)
                itemSelectedListener?.invoke(aspectRatio)
            }
        }

        fun bind(aspectRatio: AspectRatio, isSelected: Boolean) {
            val context = itemView.context
            val color = ContextCompat.getColor(
                context,
                if (isSelected) R.color.aspectRatioSelected else R.color.aspectRatioUnselected
            )
            textViewRatio.text =
                if (aspectRatio.isFree()) context.getString(R.string.aspect_ratio_free) else aspectRatio.label()
            textViewRatio.setTextColor(color)
            itemView.isSelected = isSelected

            // The longer side fills the item's shape box; FREE shows a square.
            val box = context.resources.getDimensionPixelSize(R.dimen.aspectRatioShapeSize)
            // Passing 1 makes FREE a square. With a 100 px box, 9:16 gives 0.5625, so width 56 and
            // height 100; 16:9 gives width 100 and height 100 / 1.78 = 56.
            val ratio = aspectRatio.ratio(1f)
            viewRatioShape.layoutParams = (viewRatioShape.layoutParams as FrameLayout.LayoutParams).apply {
                width = if (ratio >= 1f) box else (box * ratio).toInt()
                height = if (ratio >= 1f) (box / ratio).toInt() else box
            }
            // mutate gives this view its own drawable state, so the tint doesn't carry over to
            // other items sharing the same background.
            viewRatioShape.background.mutate().setTint(color)
        }
    }
}
