/*
 * Shows the resource palette as a horizontal list. A tap records the tapped colour, rebinds every
 * item so that matching entries show as selected, and passes a ColorModel to the listener. Apply
 * and cancel only forward clicks to the callbacks from setActionListener.
 */
package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.color

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.android_core.extensions.inflateAdapterItem
import com.elvalia.android_core.extensions.inflateCustomView
import com.elvalia.imagefitlib.R
import com.elvalia.imagefitlib.databinding.ItemColorSelectionBinding
import com.elvalia.imagefitlib.databinding.ViewColorSelectionBinding

/**
 * The colour detail: the palette of R.array.fit_colors, with cancel and apply.
 */
class ColorSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewColorSelectionBinding = inflateCustomView(R.layout.view_color_selection)

    private val colors = resources.getIntArray(R.array.fit_colors)

    /**
     * Null until the first tap, so no item is shown as selected at first. It holds a colour value,
     * not a position, so a palette with the same colour twice shows both as selected.
     */
    private var selectedColor: Int? = null

    private var colorSelectedListener: ((ColorModel) -> Unit)? = null

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemBinding = parent.inflateAdapterItem<ItemColorSelectionBinding>(R.layout.item_color_selection)
            return object : RecyclerView.ViewHolder(itemBinding.root) {}.also { holder ->
                itemBinding.root.setOnClickListener {
                    // The position is read at click time rather than captured at bind time,
                    // because a recycled holder can move; NO_POSITION means the holder has no
                    // current item, and the click is ignored.
                    val position = holder.bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) selectColor(colors[position])
                }
            }
        }

        override fun getItemCount() = colors.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The item root was inflated through data binding in onCreateViewHolder, so its
            // binding is found here; the non-null assertion throws if it was not.
            val itemBinding = DataBindingUtil.getBinding<ItemColorSelectionBinding>(holder.itemView)!!
            itemBinding.viewState = ColorListItemViewState(colors[position], colors[position] == selectedColor)
            itemBinding.executePendingBindings()
        }
    }

    init {
        binding.recyclerViewColors.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewColors.adapter = adapter
    }

    private fun selectColor(color: Int) {
        selectedColor = color
        // Rebinds all items so the previous pick loses its highlight before the listener hears of
        // the new one.
        adapter.notifyDataSetChanged()
        colorSelectedListener?.invoke(ColorModel(color))
    }

    fun setColorSelectedListener(colorSelectedListener: (ColorModel) -> Unit) {
        this.colorSelectedListener = colorSelectedListener
    }

    fun setActionListener(onApply: () -> Unit, onCancel: () -> Unit) {
        binding.imageViewApply.setOnClickListener { onApply() }
        binding.imageViewCancel.setOnClickListener { onCancel() }
    }
}
