/*
 * Shows PortraitColors.portraitColors as a horizontal row of swatches and keeps one of them marked
 * as selected. Each swatch is built in code as a square whose background is the pair's background
 * gradient, with a centred oval child in the portrait gradient. The selection lives in the inner
 * adapter and is compared by value. A tap goes through setSelectedColor, so every swatch is
 * rebound, and then the listener gets the pair.
 */
package com.elvalia.portraitlib.view.portrait.selection.color

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.portraitlib.R
import com.elvalia.portraitlib.databinding.LayoutPortraitColorSelectionBinding
import com.elvalia.portraitlib.view.portrait.japper.PortraitColor

/**
 * The colour pair picker over [PortraitColors]: each swatch shows the background gradient with
 * the portrait gradient inside it; a tap selects and reports the pair.
 */
class ColorSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated with attach true, so the layout becomes this FrameLayout's child.
     */
    private val binding = LayoutPortraitColorSelectionBinding.inflate(LayoutInflater.from(context), this, true)

    private val adapter = ColorAdapter()

    var colorSelectedListener: ((PortraitColor) -> Unit)? = null

    init {
        binding.recyclerViewColorSelection.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerViewColorSelection.adapter = adapter
    }

    /**
     * Marks a pair without calling colorSelectedListener, so a screen can show its current colour
     * quietly; every swatch is rebound so the stroke moves.
     */
    fun setSelectedColor(portraitColor: PortraitColor) {
        adapter.selectedColor = portraitColor
        adapter.notifyDataSetChanged()
    }

    private inner class ColorAdapter : RecyclerView.Adapter<ColorViewHolder>() {

        private val colors = PortraitColors.portraitColors

        /**
         * Starts at the first pair, the same default that PortraitView uses for portraitColor.
         */
        var selectedColor = colors.first()

        override fun getItemCount() = colors.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
            val size = parent.resources.getDimensionPixelSize(R.dimen.portraitColorItemSize)
            val swatch = FrameLayout(parent.context).apply {
                // The swatch side comes from the dimen. The gap after each swatch is a fifth of it
                // and the inner oval is half of it: 50 px gives a 10 px gap and a 25 px oval.
                layoutParams = RecyclerView.LayoutParams(size, size).apply { marginEnd = size / 5 }
                addView(FrameLayout(parent.context), LayoutParams(size / 2, size / 2, android.view.Gravity.CENTER))
            }
            return ColorViewHolder(swatch)
        }

        override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
            val portraitColor = colors[position]
            val swatch = holder.itemView as FrameLayout
            swatch.background = portraitColor.backgroundGradient.toDrawable().apply {
                if (portraitColor == selectedColor) {
                    setStroke(swatch.resources.getDimensionPixelSize(R.dimen.portraitColorSelectedStroke),
                        ContextCompat.getColor(swatch.context, R.color.portrait_lib_selected))
                }
            }
            swatch.getChildAt(0).background = portraitColor.portraitGradient.toDrawable().apply { shape = GradientDrawable.OVAL }
            swatch.isSelected = portraitColor == selectedColor
            swatch.setOnClickListener {
                setSelectedColor(portraitColor)
                colorSelectedListener?.invoke(portraitColor)
            }
        }
    }

    private class ColorViewHolder(itemView: FrameLayout) : RecyclerView.ViewHolder(itemView)
}
